/*
 * Shows one image full screen with pinch and zoom. newInstance puts the URL into the arguments and
 * onCreate reads it back. onCreateView attaches a PhotoViewAttacher to the ImageView, and a tap
 * through that attacher closes the host activity. onActivityCreated then starts the load through
 * ImageLoader, which needs both the URL and the ImageView to be set by then.
 */
package app.drive.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellerel.drive.R;
import com.bellerel.drive.view.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
    private String imageUrl;

    private ImageView imageView;
    PhotoViewAttacher photoViewAttacher;
    ProgressBar progressBar;

    /**
     * The URL is kept in the arguments Bundle under "url", so it comes back if the system
     * recreates the fragment.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.image);

        // The attacher wraps imageView, so it must be made after findViewById has set that field.
        photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnPhotoTapListener(new PhotoTapListener(this));

        progressBar = (ProgressBar) v.findViewById(R.id.loading);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments, imageUrl stays null and is passed to ImageLoader as it is.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs here rather than in onCreate because imageView is only set once onCreateView
        // has run.
        ImageLoader.getInstance().displayImage(imageUrl, imageView, new ImageLoadListener(this));
    }
}
