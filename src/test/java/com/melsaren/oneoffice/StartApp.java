/*
 * Boots the local test server, starts MainActivity under Robolectric with native graphics, and
 * waits until the home screen has content. It then renders the window's decor view into a bitmap
 * and saves it as a PNG. NATIVE graphics mode is what makes the drawing produce real pixels.
 */
package com.melsaren.oneoffice;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.melsaren.oneoffice.activity.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the server stand-in, then the app's MainActivity under Robolectric; writes target/screens/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen fills in from server replies, so it counts as ready only when the title
        // has text, the grid view exists and the banner has at least one real item.
        TestSupport.waitFor(() -> {
            TextView label = activity.findViewById(R.id.top_select);
            Banner<?, ?> banner = activity.findViewById(R.id.banner);
            View grid = activity.findViewById(R.id.multi_main1_type_4_fun1);
            return label != null && label.getText().length() > 0 && grid != null
                    && banner != null && banner.getRealCount() > 0;
        });
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out at the window's current size with EXACTLY specs, so the draw below
        // covers the whole decor view.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/main.png");
        // mkdirs creates target/screens when it is missing; PNG is lossless, so the quality value
        // 100 has no effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
