// Stand-in for the ImagePreview library's viewer screen (cc.shinichi.library, not served): one
// full-screen page per image, loaded with Glide, opened at the chosen index.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreviewActivity extends Activity {
    public static final String IMAGES = "images", INDEX = "index", CLICK_CLOSE = "click_close";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> images = getIntent().getStringArrayListExtra(IMAGES);
        final boolean clickClose = getIntent().getBooleanExtra(CLICK_CLOSE, false);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A plain ImageView, so pages cannot be pinch-zoomed and no page number or
                // download button is drawn, unlike the library's viewer.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (clickClose) {
                    image.setOnClickListener(v -> finish());
                }
                Glide.with(image).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(INDEX, 0));
        setContentView(pager);
    }
}
