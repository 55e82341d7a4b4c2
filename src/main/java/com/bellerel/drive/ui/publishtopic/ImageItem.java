package com.bellerel.drive.ui.publishtopic;

import java.io.Serializable;

/**
 * One picture of an album: its file, its MediaStore thumbnail (null when it has none) and whether
 * it is ticked in ImageGridActivity.
 */
public class ImageItem implements Serializable {
	public String imagePath;
	public String thumbnailPath;
	public boolean isSelected = false;
}
