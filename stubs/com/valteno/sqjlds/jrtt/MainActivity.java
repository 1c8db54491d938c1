// Stand-in for the integrating game's first activity (the one MG_JUMP_MAIN names); built for the runs and tests only.
package com.valteno.sqjlds.jrtt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("game");
        setContentView(tv);
    }
}
