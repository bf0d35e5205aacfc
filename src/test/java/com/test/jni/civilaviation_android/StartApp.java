package com.test.jni.civilaviation_android;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's launcher (README: mvn -B -Pstart test), run by that command only: starts the
 * stand-in servers on loopback, sets the app's settings, launches the app through the manifest's
 * launcher intent, lets the tabs load and prints the texts each tab shows; a screenshot of each tab
 * goes to target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp extends AppBase {

    @Test
    public void start() throws Exception {
        MainActivity a = launch();
        FragmentTabHost host = a.findViewById(android.R.id.tabhost);
        await(() -> homeLoaded(a));
        // Robolectric's TabHost keeps the tab buttons on itself, stacked; put them in the tab bar
        String tabs = "tabs:";
        for (String name : new String[]{"首页", "办事", "互动", "我的"}) {
            View button = shadowOf(shadowOf(host).getSpecByTag(name)).getIndicatorAsView();
            host.removeView(button);
            host.getTabWidget().addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs += " " + ((TextView) button.findViewById(R.id.textview)).getText();
        }
        System.out.println(tabs);
        new File("target/start").mkdirs();
        for (int i = 0; i < 4; i++) {
            selectTab(a, i);
            for (int n = 0; n < 25; n++) {
                idle(); // lets the tab's requests answer and its views lay out
                Thread.sleep(4);
            }
            System.out.println("== " + host.getCurrentTabTag());
            print(host.findViewById(R.id.realTabContent));
            View screen = a.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/start/tab" + i + ".png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("screenshots: target/start/tab0.png .. tab3.png");
    }

    private static void print(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof WebView) {
            System.out.println("  [web page " + ((WebView) v).getUrl() + "]");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
