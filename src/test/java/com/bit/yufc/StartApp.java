/*
 * Launches MainActivity through AppDriver and waits until the news version is stored, the list has
 * rows and the CMS has been asked for at least one picture. It then prints every text on the
 * screen and saves the whole window as target/start.png. The driver is stopped in finally, so a
 * failed wait still releases it.
 */
package com.bit.yufc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bit.yufc.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (mvn test -Dtest=StartApp): the stand-in CMS, MainActivity on it, the syncs run; prints
 * the texts the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        try {
            MainActivity activity = app.launch();
            AppDriver.waitFor(() -> AppDriver.pref().getInt("news_current_version", 0) > 0
                    && ((ListView) activity.findViewById(R.id.list_lv)).getCount() > 0);
            // Let the pictures arrive.
            AppDriver.waitFor(() -> app.cms.hits("pic") > 0);
            // A picture hit only shows that the request started, so the pause and the idle give
            // the images time to reach their views.
            Thread.sleep(500);
            AppDriver.idle();

            View root = activity.getWindow().getDecorView();
            for (String text : AppDriver.texts(root)) {
                System.out.println(text);
            }
            // NATIVE graphics mode makes Robolectric draw real pixels, so the decor view drawn
            // into a bitmap of its own size renders the whole window.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            app.stop();
        }
    }
}
