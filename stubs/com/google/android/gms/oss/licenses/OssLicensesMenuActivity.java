// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served): a screen that
// lists the open-source libraries the app uses, under the title set before it is started.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {

    private static String activityTitle = "Open source licenses";

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activityTitle);
        TextView text = new TextView(this);
        // Fixed text; the library lists licenses gathered at build time.
        text.setText("AndroidX, Material Components, Dagger, RxJava, Retrofit, OkHttp, Gson, Picasso, "
                + "SqlBrite, Timber, ButterKnife, Lottie, Shimmer, Markwon: Apache License 2.0");
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
