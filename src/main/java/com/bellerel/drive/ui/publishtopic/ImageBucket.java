package com.bellerel.drive.ui.publishtopic;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (MediaStore bucket) and its pictures.
 */
public class ImageBucket {
	public String bucketName;
	public List<ImageItem> imageList = new ArrayList<ImageItem>();
}
