/*
 * Shows seven groups of three rows and sends each tap either to SendMsgActivity or to a follow-up
 * choice dialog. onCreateView inflates great_fragment, and initView attaches this fragment as
 * listener to all 21 rows; onClick tells them apart by view id once the ToolUtils pay gate passes.
 * In every group the _t row sends only an appid from Constants and the _ti row adds isImg true.
 * The _f row stores that appid in currentFriendAppId and opens the dialog from sendMsgToFriend,
 * whose codes 4 and 5 return to the same switch and read that field, so the field has to be set
 * before the dialog is shown.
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
import com.sy.app.wechatail.SendMsgActivity;
import com.sy.app.wechatail.utils.ToolUtils;
import com.sy.app.wechatail.view.CoolDialogView;

public class GreatFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "FontsFragment";

    /**
     * Each group holds a text row (_t), an image-text row (_ti) and a friend row (_f), and the
     * same three-way split repeats for every group below.
     */
    private RelativeLayout iphone6s_t_layout;
    private RelativeLayout iphone6s_ti_layout;
    private RelativeLayout iphone6s_f_layout;

    private RelativeLayout iphone6sm_t_layout;
    private RelativeLayout iphone6sm_ti_layout;
    private RelativeLayout iphone6sm_f_layout;

    private RelativeLayout iphone6sp_t_layout;
    private RelativeLayout iphone6sp_ti_layout;
    private RelativeLayout iphone6sp_f_layout;

    private RelativeLayout tokyo_t_layout;
    private RelativeLayout tokyo_ti_layout;
    private RelativeLayout tokyo_f_layout;

    /**
     * These huashendun_* fields are filled from the Washington_* view ids, and the applewatch_*
     * fields from the iphonewatch_* ids, so field names and id names differ for those groups.
     */
    private RelativeLayout huashendun_t_layout;
    private RelativeLayout huashendun_ti_layout;
    private RelativeLayout huashendun_f_layout;

    private RelativeLayout iphone7_t_layout;
    private RelativeLayout iphone7_ti_layout;
    private RelativeLayout iphone7_f_layout;

    private RelativeLayout applewatch_t_layout;
    private RelativeLayout applewatch_ti_layout;
    private RelativeLayout applewatch_f_layout;


    /**
     * Holds the appid of the friend row tapped last; only the _f cases write it and only cases 4
     * and 5 read it, so it carries the choice across the dialog, and a cancel (code 3) leaves it
     * unchanged.
     */
    private String currentFriendAppId;


    public static GreatFragment newInstance() {
        return new GreatFragment();
    }

    public GreatFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * All lookups run before any listener is set; a row id missing from great_fragment leaves its
     * field null, and the matching setOnClickListener call below then throws.
     */
    private void initView(View rootView) {

        //6s布局文件
        iphone6s_t_layout = rootView.findViewById(R.id.iphone6s_t_rl);
        iphone6s_ti_layout = rootView.findViewById(R.id.iphone6s_ti_rl);
        iphone6s_f_layout = rootView.findViewById(R.id.iphone6s_f_rl);

        //6sm布局文件
        iphone6sm_t_layout = rootView.findViewById(R.id.iphone6sm_t_rl);
        iphone6sm_ti_layout = rootView.findViewById(R.id.iphone6sm_ti_rl);
        iphone6sm_f_layout = rootView.findViewById(R.id.iphone6sm_f_rl);

        //iphone6sp布局文件
        iphone6sp_t_layout = rootView.findViewById(R.id.iphone6sp_t_rl);
        iphone6sp_ti_layout = rootView.findViewById(R.id.iphone6sp_ti_rl);
        iphone6sp_f_layout = rootView.findViewById(R.id.iphone6sp_f_rl);

        //东京布局文件
        tokyo_t_layout = rootView.findViewById(R.id.tokyo_t_rl);
        tokyo_ti_layout = rootView.findViewById(R.id.tokyo_ti_rl);
        tokyo_f_layout = rootView.findViewById(R.id.tokyo_f_rl);


        //华盛顿的布局文件
        huashendun_t_layout = rootView.findViewById(R.id.Washington_t_rl);
        huashendun_ti_layout = rootView.findViewById(R.id.Washington_ti_rl);
        huashendun_f_layout = rootView.findViewById(R.id.Washington_f_rl);


        //苹果手表
        applewatch_t_layout = rootView.findViewById(R.id.iphonewatch_t_rl);
        applewatch_ti_layout = rootView.findViewById(R.id.iphonewatch_ti_rl);
        applewatch_f_layout = rootView.findViewById(R.id.iphonewatch_f_rl);


        //iphone7
        iphone7_t_layout = rootView.findViewById(R.id.iphone7_t_rl);
        iphone7_ti_layout = rootView.findViewById(R.id.iphone7_ti_rl);
        iphone7_f_layout = rootView.findViewById(R.id.iphone7_f_rl);


        //6s监听
        iphone6s_t_layout.setOnClickListener(this);
        iphone6s_ti_layout.setOnClickListener(this);
        iphone6s_f_layout.setOnClickListener(this);

        //6sm监听
        iphone6sm_t_layout.setOnClickListener(this);
        iphone6sm_ti_layout.setOnClickListener(this);
        iphone6sm_f_layout.setOnClickListener(this);


        //6sp监听
        iphone6sp_t_layout.setOnClickListener(this);
        iphone6sp_ti_layout.setOnClickListener(this);
        iphone6sp_f_layout.setOnClickListener(this);

        //东京监听
        tokyo_t_layout.setOnClickListener(this);
        tokyo_ti_layout.setOnClickListener(this);
        tokyo_f_layout.setOnClickListener(this);

        //华盛顿
        huashendun_t_layout.setOnClickListener(this);
        huashendun_ti_layout.setOnClickListener(this);
        huashendun_f_layout.setOnClickListener(this);

        //苹果手表
        applewatch_t_layout.setOnClickListener(this);
        applewatch_ti_layout.setOnClickListener(this);
        applewatch_f_layout.setOnClickListener(this);

        //iphone7
        iphone7_t_layout.setOnClickListener(this);
        iphone7_ti_layout.setOnClickListener(this);
        iphone7_f_layout.setOnClickListener(this);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // With a null root, inflate returns the tree unattached and the root element's layout_*
        // attributes have no parent to apply against; the returned view is what the fragment
        // hosts.
        View rootView = inflater.inflate(
                R.layout.great_fragment, null);

        initView(rootView);

        // Called after initView, so code placed in this empty method can rely on all 21 row fields
        // being set.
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
     * Loads the font from assets under font/; for example, fName "a.ttf" reads assets/font/a.ttf,
     * and a missing file makes createFromAsset throw.
     */
    private void setTypeface(Context context, TextView v, String fName) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), "font/"
                + fName);
        v.setTypeface(type);
    }


    @Override
    public void onClick(View v) {


        // The gate sits in front of the whole switch, so the dialog codes 3 to 5 are blocked
        // exactly like the rows: unpaid with the switch on means only the pay dialog appears.
        if (ToolUtils.basicAdSwitcher() && !ToolUtils.isPayed(getActivity())) {
            ToolUtils.showPayDialog(getActivity());

        } else {

            switch (v.getId()) {


                //6s 文字
                case R.id.iphone6s_t_rl:

                    Intent iphone6sIntent = new Intent(getActivity(), SendMsgActivity.class);
                    // Text row: only appid is sent, with no isImg or isTimeLine extra.
                    iphone6sIntent.putExtra("appid", Constants.IPHONE6S_APP_ID);
                    startActivity(iphone6sIntent);
                    break;
                case R.id.iphone6s_ti_rl: //图文

                    Intent iphone6s_ti_Intent = new Intent(getActivity(), SendMsgActivity.class);
                    iphone6s_ti_Intent.putExtra("appid", Constants.IPHONE6S_APP_ID);
                    // Image-text row: the same appid plus isImg true.
                    iphone6s_ti_Intent.putExtra("isImg", true);
                    startActivity(iphone6s_ti_Intent);
                    break;
                case R.id.iphone6s_f_rl: //好友


                    // Friend row: nothing is started here; the appid is kept for case 4 or 5 and
                    // the choice dialog is opened. For example, tapping this row and then the text
                    // button starts SendMsgActivity with IPHONE6S_APP_ID and isTimeLine false.
                    currentFriendAppId = Constants.IPHONE6S_APP_ID;
                    sendMsgToFriend();
                    break;




                //6sm
                case R.id.iphone6sm_t_rl:

                    Intent iphone6smIntent = new Intent(getActivity(), SendMsgActivity.class);
                    iphone6smIntent.putExtra("appid", Constants.IPHONE6SM_APP_ID);
                    startActivity(iphone6smIntent);
                    break;
                case R.id.iphone6sm_ti_rl: //图文

                    Intent iphone6sm_ti_Intent = new Intent(getActivity(), SendMsgActivity.class);
                    iphone6sm_ti_Intent.putExtra("appid", Constants.IPHONE6SM_APP_ID);
                    iphone6sm_ti_Intent.putExtra("isImg", true);
                    startActivity(iphone6sm_ti_Intent);
                    break;
                case R.id.iphone6sm_f_rl: //好友

                    // Same friend flow as the first group, using this group's appid.
                    currentFriendAppId = Constants.IPHONE6SM_APP_ID;
                    sendMsgToFriend();
                    break;



                //6sp
                case R.id.iphone6sp_t_rl:

                    Intent iphone6spIntent = new Intent(getActivity(), SendMsgActivity.class);
                    iphone6spIntent.putExtra("appid", Constants.IPHONE6SP_APP_ID);
                    startActivity(iphone6spIntent);
                    break;
                case R.id.iphone6sp_ti_rl: //图文

                    Intent iphone6sp_ti_Intent = new Intent(getActivity(), SendMsgActivity.class);
                    iphone6sp_ti_Intent.putExtra("appid", Constants.IPHONE6SP_APP_ID);
                    iphone6sp_ti_Intent.putExtra("isImg", true);
                    startActivity(iphone6sp_ti_Intent);
                    break;
                case R.id.iphone6sp_f_rl: //好友


                    currentFriendAppId = Constants.IPHONE6SP_APP_ID;
                    sendMsgToFriend();
                    break;




                 //东京


                case R.id.tokyo_t_rl:

                    Intent tokyoIntent = new Intent(getActivity(), SendMsgActivity.class);
                    tokyoIntent.putExtra("appid", Constants.TOKYO_APP_ID);
                    startActivity(tokyoIntent);
                    break;
                case R.id.tokyo_ti_rl: //图文

                    Intent tokyo_ti_Intent = new Intent(getActivity(), SendMsgActivity.class);
                    tokyo_ti_Intent.putExtra("appid", Constants.TOKYO_APP_ID);
                    tokyo_ti_Intent.putExtra("isImg", true);
                    startActivity(tokyo_ti_Intent);
                    break;
                case R.id.tokyo_f_rl: //好友

                    currentFriendAppId = Constants.TOKYO_APP_ID;
                    sendMsgToFriend();
                    break;



                //华盛顿


                case R.id.Washington_t_rl:

                    Intent WashingtonIntent = new Intent(getActivity(), SendMsgActivity.class);
                    // The Washington_* rows send Constants.HUASHENDENG_APP_ID, so the view ids and
                    // the constant are named differently for one group.
                    WashingtonIntent.putExtra("appid", Constants.HUASHENDENG_APP_ID);
                    startActivity(WashingtonIntent);
                    break;
                case R.id.Washington_ti_rl: //图文

                    Intent Washington_ti_Intent = new Intent(getActivity(), SendMsgActivity.class);
                    Washington_ti_Intent.putExtra("appid", Constants.HUASHENDENG_APP_ID);
                    Washington_ti_Intent.putExtra("isImg", true);
                    startActivity(Washington_ti_Intent);
                    break;
                case R.id.Washington_f_rl: //好友

                    currentFriendAppId = Constants.HUASHENDENG_APP_ID;
                    sendMsgToFriend();
                    break;


                //苹果手表
                case R.id.iphonewatch_t_rl:

                    Intent iphonewatchIntent = new Intent(getActivity(), SendMsgActivity.class);
                    iphonewatchIntent.putExtra("appid", Constants.APPLEWATCH_APP_ID);
                    startActivity(iphonewatchIntent);
                    break;
                case R.id.iphonewatch_ti_rl: //图文

                    Intent iphonewatch_ti_Intent = new Intent(getActivity(), SendMsgActivity.class);
                    iphonewatch_ti_Intent.putExtra("appid", Constants.APPLEWATCH_APP_ID);
                    iphonewatch_ti_Intent.putExtra("isImg", true);
                    startActivity(iphonewatch_ti_Intent);
                    break;
                case R.id.iphonewatch_f_rl: //好友

                    currentFriendAppId = Constants.APPLEWATCH_APP_ID;
                    sendMsgToFriend();
                    break;


                //iphone7
                case R.id.iphone7_t_rl: //文字

                    Intent iphone7Intent = new Intent(getActivity(), SendMsgActivity.class);
                    iphone7Intent.putExtra("appid", Constants.IPHONE7_APP_ID);
                    startActivity(iphone7Intent);
                    break;

                case R.id.iphone7_ti_rl: //图文

                    Intent iphone7_ti_Intent = new Intent(getActivity(), SendMsgActivity.class);
                    iphone7_ti_Intent.putExtra("appid", Constants.IPHONE7_APP_ID);
                    iphone7_ti_Intent.putExtra("isImg", true);
                    startActivity(iphone7_ti_Intent);
                    break;

                case R.id.iphone7_f_rl: //好友

                    currentFriendAppId = Constants.IPHONE7_APP_ID;
                    sendMsgToFriend();
                    break;


                // Cancel code from the dialog: it does nothing, so currentFriendAppId keeps the
                // appid of the last friend row.
                case 3:


                    break;
                case 4: //txt

                    Intent textIntent = new Intent(getActivity(), SendMsgActivity.class);
                    // Friend text message: compared with a plain _t row, this launch differs only
                    // by the added isTimeLine false.
                    textIntent.putExtra("appid", currentFriendAppId);
                    textIntent.putExtra("isTimeLine", false);
                    startActivity(textIntent);
                    break;
                case 5: //txt_img

                    Intent textImgIntent = new Intent(getActivity(), SendMsgActivity.class);
                    // Friend image-text: case 4's extras plus isImg true, which are the _ti row's
                    // extras with isTimeLine false added.
                    textImgIntent.putExtra("appid", currentFriendAppId);
                    textImgIntent.putExtra("isImg", true);
                    textImgIntent.putExtra("isTimeLine", false);
                    startActivity(textImgIntent);

                    break;
            }
        }

    }

    private void sendMsgToFriend() {

        // A new dialog is built on each friend-row tap; the codes 4, 5 and 3 given to its text,
        // image-text and cancel buttons are the case labels handled in onClick.
        CoolDialogView dialog = new CoolDialogView();

        dialog.addNormalButton("文字消息", this, 4);
        dialog.addNormalButton("图文消息", this, 5);
        dialog.addNormalButton("取消", this, 3);
        dialog.show(getActivity());

    }

}
