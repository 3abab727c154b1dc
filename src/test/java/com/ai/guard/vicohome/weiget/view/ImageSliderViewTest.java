/*
 * Writes two small PNG files into the cache directory and hands their paths to an ImageSliderView
 * as media actions. It then binds the second page through the slider's own ViewPager2 adapter. The
 * test passes only once that page's ImageView holds a BitmapDrawable, the loaded picture, rather
 * than the placeholder.
 */
package com.ai.guard.vicohome.weiget.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.addx.model.MarketMultiMediaResponse;
import com.mb.eooeies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageSliderViewTest {

    @Test
    public void eachPageLoadsTheImageAddressOfItsMediaAction() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        List<MarketMultiMediaResponse.MediaAction> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(context.getCacheDir(), "slide" + i + ".png");
            // A 40 by 20 RGB image written with ImageIO, so a real, decodable file exists at the
            // path given as the action's value.
            ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
            MarketMultiMediaResponse.MediaAction action = new MarketMultiMediaResponse.MediaAction();
            action.setValue(file.getPath());
            images.add(action);
        }
        ImageSliderView slider = new ImageSliderView(context, null);
        // setImages gets 100 and 50, the same numbers as the page size measured below.
        slider.setImages(images, 100, 50);
        ImageSliderView.ImageSliderAdapter adapter = (ImageSliderView.ImageSliderAdapter) ((ViewPager2) slider.findViewById(R.id.viewPager)).getAdapter();
        // The holder is created by hand with a plain FrameLayout as its parent, instead of waiting
        // for the ViewPager2 to lay itself out.
        ImageSliderView.ImageSliderAdapter.ImageViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        ImageView page = holder.getImageView();
        // a laid-out page of the slider, so the loader knows its size
        page.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 100, 50);
        // Position 1 binds the second file, slide1.png.
        adapter.onBindViewHolder(holder, 1);
        // Polls up to 100 rounds of 50 ms, about 5 s, because the image arrives asynchronously and
        // is set through the main looper.
        for (int i = 0; i < 100 && !(page.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the picture itself, not the white placeholder
        assertTrue(String.valueOf(page.getDrawable()), page.getDrawable() instanceof BitmapDrawable);
    }
}
