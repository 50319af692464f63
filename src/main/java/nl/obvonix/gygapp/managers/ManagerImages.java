/*
 * Shows up to three thumbnails from a list of images inside a given container and reports taps on
 * them to a listener. setImages rebuilds the inner layout on every non-empty call and binds the
 * fields through ButterKnife. It then hides or adjusts views by list size, starts asynchronous
 * Picasso loads and fills in the count of images past the second. The constructor starts the
 * container hidden, and clicks on the bound image views reach onImageClicked, which turns the
 * tapped view into a position and label for ImageActionListener.
 */
package nl.obvonix.gygapp.managers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.models.Image;

public class ManagerImages {

    @BindView(R.id.container_amount)
    LinearLayout mContainerAmount;

    @BindView(R.id.container_more)
    FrameLayout mContainerMore;

    @BindView(R.id.image_1)
    ImageView mImageOne;

    @BindView(R.id.image_3)
    ImageView mImageThree;

    @BindView(R.id.image_2)
    ImageView mImageTwo;

    @BindView(R.id.text_amount)
    TextView mTextAmount;

    @BindView(R.id.text_other)
    TextView mTextOther;

    private LinearLayout container;
    private Context context;
    private ImageActionListener listener;

    public ManagerImages(LinearLayout container, ImageActionListener listener) {
        this.container = container;
        context = container.getContext();
        this.listener = listener;
        setImages(null);
    }

    /**
     * A null or empty list only hides the container; views inflated by an earlier call stay in it.
     */
    public void setImages(List<Image> images) {
        if (images == null || images.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }

        // Old children are dropped so each call works on a fresh inflation, and after the bind
        // below the @BindView fields point at the new views.
        container.removeAllViews();

        View view = LayoutInflater.from(context).inflate(R.layout.include_images, container, false);
        ButterKnife.bind(this, view);
        container.addView(view);

        // One image: the first view's layout params are adjusted and laid out again, and the
        // second image and the overflow container are hidden. Two images: only the overflow
        // container is hidden.
        if (images.size() == 1) {
            ((PercentRelativeLayout.LayoutParams) mImageOne.getLayoutParams()).a().a = 1.0f;
            mImageOne.requestLayout();

            mImageTwo.setVisibility(View.GONE);
            mContainerMore.setVisibility(View.GONE);
        } else if (images.size() == 2) {
            ((PercentRelativeLayout.LayoutParams) mImageTwo.getLayoutParams()).a().b = 1.0f;
            mImageTwo.requestLayout();

            mContainerMore.setVisibility(View.GONE);
        }

        // Each load appends the image's getPath() to a fixed base path; Picasso fetches it in the
        // background and sets it on the view later.
        if (images.size() > 0 && mImageOne != null)
            Picasso.get().load("https://api.eventapp.example/images/" + images.get(0).getPath()).into(mImageOne);

        if (images.size() > 1 && mImageTwo != null)
            Picasso.get().load("https://api.eventapp.example/images/" + images.get(1).getPath()).into(mImageTwo);

        if (images.size() > 2 && mImageThree != null)
            Picasso.get().load("https://api.eventapp.example/images/" + images.get(2).getPath()).into(mImageThree);

        // Counts images past the second: five images give more = 3, shown through
        // plus_other_images and the images plural; two or fewer give more <= 0 and hide the amount
        // row.
        if (mContainerAmount != null) {
            int more = images.size() - 2;
            if (more > 0) {
                mContainerAmount.setVisibility(View.VISIBLE);
                mTextAmount.setText(context.getString(R.string.plus_other_images, more));
                mTextOther.setText(context.getResources().getQuantityString(R.plurals.images, more));
            } else {
                mContainerAmount.setVisibility(View.GONE);
            }
        }

        container.setVisibility(View.VISIBLE);
    }

    /**
     * Bound to all three image views. The tapped view's id picks position 0, 1 or 2 and a matching
     * label; an id outside the three keeps the image label and position 0. Nothing is reported
     * when no listener was given.
     */
    @OnClick({R.id.image_1, R.id.image_2, R.id.image_3})
    public void onImageClicked(ImageView image) {
        if (listener == null) return;

        String action = context.getString(R.string.image);
        int position = 0;

        switch (image.getId()) {
            case R.id.image_1:
                action = context.getString(R.string.image);
                position = 0;
                break;
            case R.id.image_2:
                action = context.getString(R.string.second_image);
                position = 1;
                break;
            case R.id.image_3:
                action = context.getString(R.string.third_image);
                position = 2;
                break;
        }

        listener.onImageAction(position, action, image);
    }

    /**
     * Receives the zero-based list position, the label string and the tapped view.
     */
    public interface ImageActionListener {

        void onImageAction(int position, String action, ImageView image);

    }

}
