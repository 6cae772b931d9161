/*
 * Shows a list of tappable rows and, once the pay gate in ToolUtils passes, turns each row tap
 * into a launch of SendCustomActivity. onCreateView inflates cool_fragment, and initView makes
 * this fragment the single listener for all seven rows, so onClick tells them apart by view id.
 * Rows ending in _t send a customId from Constants, rows ending in _ti send the same id plus isImg
 * true, and the custom row sends no extras. sendMsgToFriend builds a three-button dialog whose
 * codes 3, 4 and 5 match the small-number cases at the end of the same switch.
 */
package com.sy.app.wechatail.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.share.utils.Constants;
import com.sy.app.wechatail.R;
import com.sy.app.wechatail.SendCustomActivity;
import com.sy.app.wechatail.utils.ToolUtils;
import com.sy.app.wechatail.view.CoolDialogView;

public class CoolFragment extends Fragment implements View.OnClickListener{
    private static final String TAG = "FontsFragment";

    private RelativeLayout iphone8_t_layout; //iphone8文字
    private RelativeLayout iphone8_ti_layout; //iphone8图文
    private RelativeLayout iphone8p_t_layout; //iphone8plus文字
    private RelativeLayout iphone8p_ti_layout; //iphone8plus图文
    private RelativeLayout iphonex_t_layout; //iphonex文字
    private RelativeLayout iphonex_ti_layout; //iphonex图文
    private RelativeLayout custom_t_layout; //自定义

    private String currentFriendAppId;


    public static CoolFragment newInstance() {
        return new CoolFragment();
    }

    public CoolFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every row must exist in cool_fragment, or findViewById gives null and
     * setOnClickListener throws.
     */
    private void initView(View rootView) {
        iphone8_t_layout = rootView.findViewById(R.id.iphone8_t_rl);
        iphone8_ti_layout = rootView.findViewById(R.id.iphone8_ti_rl);
        iphone8p_t_layout = rootView.findViewById(R.id.iphone8p_t_rl);
        iphone8p_ti_layout = rootView.findViewById(R.id.iphone8p_ti_rl);
        iphonex_t_layout = rootView.findViewById(R.id.iphonex_t_rl);
        iphonex_ti_layout = rootView.findViewById(R.id.iphonex_ti_rl);
        custom_t_layout = rootView.findViewById(R.id.custom_t_rl);

        // All rows share this fragment as their listener, so onClick picks the action by view id
        // rather than by listener object.
        iphone8_t_layout.setOnClickListener(this);
        iphone8_ti_layout.setOnClickListener(this);
        iphone8p_t_layout.setOnClickListener(this);
        iphone8p_ti_layout.setOnClickListener(this);
        iphonex_t_layout.setOnClickListener(this);
        iphonex_ti_layout.setOnClickListener(this);
        custom_t_layout.setOnClickListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // With a null root, inflate returns the tree unattached and has no parent to apply the
        // root element's layout_* attributes against; the returned view is what the fragment
        // hosts.
        View rootView = inflater.inflate(
                R.layout.cool_fragment, null);

        initView(rootView);

        // Called after initView, so code placed in this empty method can rely on every row field
        // already being set.
        setInitView();

        return rootView;
    }

    private void setInitView() {


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Reads the font from the assets folder under font/; for example, fName "a.ttf" loads
     * assets/font/a.ttf, and a missing file makes createFromAsset throw.
     */
    private void setTypeface(Context context, TextView v, String fName) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), "font/"
                + fName);
        v.setTypeface(type);
    }


    @Override
    public void onClick(View v) {


        // When the switch is on and the user has not paid, any click only shows the pay dialog and
        // starts nothing, and that includes the dialog codes; if either check is false, the switch
        // below runs.
        if (ToolUtils.basicAdSwitcher() && !ToolUtils.isPayed(getActivity())) {
            ToolUtils.showPayDialog(getActivity());

        } else {

            switch (v.getId()) {

                case R.id.iphone8_t_rl:

                    Intent iphone8Intent = new Intent(getActivity(), SendCustomActivity.class);
                    // The text row sends only customId, while its _ti twin below sends the same id
                    // plus isImg true, so the two launches differ only by that flag.
                    iphone8Intent.putExtra("customId", Constants.IPHONE8_CUSTOMER_ID);
                    startActivity(iphone8Intent);
                    break;
                case R.id.iphone8_ti_rl:

                    Intent iphone8_ti_Intent = new Intent(getActivity(), SendCustomActivity.class);
                    iphone8_ti_Intent.putExtra("customId", Constants.IPHONE8_CUSTOMER_ID);
                    iphone8_ti_Intent.putExtra("isImg", true);
                    startActivity(iphone8_ti_Intent);
                    break;
                case R.id.iphone8p_t_rl:

                    Intent iphone8pIntent = new Intent(getActivity(), SendCustomActivity.class);
                    iphone8pIntent.putExtra("customId", Constants.IPHONE8P_CUSTOMER_ID);
                    startActivity(iphone8pIntent);
                    break;

                case R.id.iphone8p_ti_rl:

                    Intent iphone8p_ti_Intent = new Intent(getActivity(), SendCustomActivity.class);
                    iphone8p_ti_Intent.putExtra("customId", Constants.IPHONE8P_CUSTOMER_ID);
                    iphone8p_ti_Intent.putExtra("isImg", true);
                    startActivity(iphone8p_ti_Intent);
                    break;

                case R.id.iphonex_t_rl:

                    Intent iphonexIntent = new Intent(getActivity(), SendCustomActivity.class);
                    iphonexIntent.putExtra("customId", Constants.IPHONEX_CUSTOMER_ID);
                    startActivity(iphonexIntent);
                    break;


                case R.id.iphonex_ti_rl:

                    Intent iphonex_ti_Intent = new Intent(getActivity(), SendCustomActivity.class);
                    iphonex_ti_Intent.putExtra("customId", Constants.IPHONEX_CUSTOMER_ID);
                    iphonex_ti_Intent.putExtra("isImg", true);
                    startActivity(iphonex_ti_Intent);
                    break;


                case R.id.custom_t_rl: //自定义

                    // Started with no extras, so SendCustomActivity gets neither customId nor
                    // isImg for this row.
                    Intent customIntent = new Intent(getActivity(), SendCustomActivity.class);
                    startActivity(customIntent);
                    break;


                // Codes 3, 4 and 5 are the ones sendMsgToFriend gives its cancel, text and
                // image-text buttons; 3 does nothing.
                case 3:


                    break;
                case 4: //txt


                    Intent textIntent = new Intent(getActivity(), SendCustomActivity.class);
                    // Sends currentFriendAppId under appid instead of a customId; case 5 sends the
                    // same value and adds isImg true and isTimeLine false.
                    textIntent.putExtra("appid", currentFriendAppId);
                    startActivity(textIntent);
                    break;
                case 5: //txt_img

                    Intent textImgIntent = new Intent(getActivity(), SendCustomActivity.class);
                    textImgIntent.putExtra("appid", currentFriendAppId);
                    textImgIntent.putExtra("isImg", true);
                    textImgIntent.putExtra("isTimeLine", false);
                    startActivity(textImgIntent);

                    break;
            }
        }

    }

    private void sendMsgToFriend() {

        // Each button gets this fragment as its listener together with the code that onClick's
        // cases 3 to 5 handle.
        CoolDialogView dialog = new CoolDialogView();

        dialog.addNormalButton("文字消息", this, 4);
        dialog.addNormalButton("图文消息", this, 5);
        dialog.addNormalButton("取消", this, 3);

        dialog.show(getActivity());

    }

}
