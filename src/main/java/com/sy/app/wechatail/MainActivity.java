/*
 * Keeps one fragment at a time in content_frame and lets three tab views swap it. onCreate wires
 * the tabs to onClick, which maps the tapped view's id to a new fragment instance and passes it to
 * show.
 */
package com.sy.app.wechatail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sy.app.wechatail.fragment.CoolFragment;
import com.sy.app.wechatail.fragment.GreatFragment;
import com.sy.app.wechatail.fragment.HomeFragment;

/** The start: Home first, and three tabs that switch to Home, Great and Cool. */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.home_tab).setOnClickListener(this);
        findViewById(R.id.great_tab).setOnClickListener(this);
        findViewById(R.id.cool_tab).setOnClickListener(this);
        // A restored activity gets its fragment back from the fragment manager, so only a fresh
        // start adds Home.
        if (savedInstanceState == null) {
            show(HomeFragment.newInstance());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.great_tab:
                show(GreatFragment.newInstance());
                break;
            case R.id.cool_tab:
                show(CoolFragment.newInstance());
                break;
            // Any id other than the two above, home_tab included, lands here and shows Home.
            default:
                show(HomeFragment.newInstance());
                break;
        }
    }

    private void show(Fragment fragment) {
        // replace drops whatever sits in content_frame, so tabs never stack, and nothing is added
        // to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }
}
