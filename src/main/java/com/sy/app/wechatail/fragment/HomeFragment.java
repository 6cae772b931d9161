/*
 * Shows a home screen of six tappable rows and turns each tap into a launch of SendMsgActivity
 * with an app id and flags in the intent. The rows form two groups, one using
 * Constants.IPHONE_APP_ID and one using Constants.GALXYS7_APP_ID. In each group the "t" row opens
 * a plain launch, the "ti" row adds "isImg", and the "f" row opens a dialog instead. The dialog's
 * buttons report back into the same onClick, which reads the app id that the "f" tap stored in
 * currentFriendAppId, so that tap must come first.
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
import com.sy.app.wechatail.view.CoolDialogView;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "FontsFragment";

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Set only by the two "f" rows and read only by cases 4 and 5, it carries the chosen app id
     * from the moment the dialog opens until a button is picked; before any "f" tap it is null.
     */
    private String currentFriendAppId;

    private RelativeLayout iphone_t_layout;
    private RelativeLayout iphone_ti_layout;
    private RelativeLayout iphone_f_layout;
    /**
     * The galaxys7_* fields are bound to the iphone6sp_* view ids, so the switch in onClick
     * matches them by those ids.
     */
    private RelativeLayout galaxys7_t_layout;
    private RelativeLayout galaxys7_ti_layout;
    private RelativeLayout galaxys7_f_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Binds the six rows and makes this fragment their one click listener; each id must exist in
     * home_fragment, or findViewById gives null and the setOnClickListener call throws.
     */
    private void initView(View view) {

        iphone_t_layout = view.findViewById(R.id.iphone6s_t_rl);
        iphone_ti_layout = view.findViewById(R.id.iphone6s_ti_rl);
        iphone_f_layout = view.findViewById(R.id.iphone6s_f_rl);

        galaxys7_t_layout = view.findViewById(R.id.iphone6sp_t_rl);
        galaxys7_ti_layout = view.findViewById(R.id.iphone6sp_ti_rl);
        galaxys7_f_layout = view.findViewById(R.id.iphone6sp_f_rl);

        iphone_t_layout.setOnClickListener(this);
        iphone_ti_layout.setOnClickListener(this);
        iphone_f_layout.setOnClickListener(this);

        galaxys7_t_layout.setOnClickListener(this);
        galaxys7_ti_layout.setOnClickListener(this);
        galaxys7_f_layout.setOnClickListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs before the view is returned, so every row is wired before the user can tap
        // it.
        View view = inflater.inflate(R.layout.home_fragment, null);
        initView(view);
        setInitView();
        return view;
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
     * Loads the file at assets/font/<fontName>; Typeface.createFromAsset throws a RuntimeException
     * when that asset does not exist.
     */
    private void setTypeface(Context mContext, TextView textView, String fontName) {
        Typeface type = Typeface.createFromAsset(mContext.getAssets(), "font/" + fontName);
        textView.setTypeface(type);
    }

    @Override
    public void onClick(View v) {
        // Row taps and dialog buttons share this switch: rows match by layout id, and dialog
        // buttons match by the values 4 and 5 given to them in sendMsgToFriend.
        switch (v.getId()) {

            case R.id.iphone6s_t_rl:
                Intent iphone6sIntent=new Intent(getActivity(), SendMsgActivity.class);
                iphone6sIntent.putExtra("appid", Constants.IPHONE_APP_ID);
                startActivity(iphone6sIntent);

                break;

            case R.id.iphone6s_ti_rl:
                // Same launch as the row above plus "isImg" true, which SendMsgActivity receives
                // in the intent extras.
                Intent iphone6s_ti_Intent=new Intent(getActivity(), SendMsgActivity.class);
                iphone6s_ti_Intent.putExtra("appid", Constants.IPHONE_APP_ID);
                iphone6s_ti_Intent.putExtra("isImg", true);
                startActivity(iphone6s_ti_Intent);

                break;

            case R.id.iphone6s_f_rl:
                // The "f" rows start nothing directly; they save the app id and let the dialog
                // choice decide the launch.
                currentFriendAppId = Constants.IPHONE_APP_ID;
                sendMsgToFriend();

                break;


            case R.id.iphone6sp_t_rl:
                Intent galaxys7_t_Intent=new Intent(getActivity(), SendMsgActivity.class);
                galaxys7_t_Intent.putExtra("appid", Constants.GALXYS7_APP_ID);
                startActivity(galaxys7_t_Intent);

                break;

            case R.id.iphone6sp_ti_rl:
                Intent galaxys7_ti_Intent=new Intent(getActivity(), SendMsgActivity.class);
                galaxys7_ti_Intent.putExtra("appid", Constants.GALXYS7_APP_ID);
                galaxys7_ti_Intent.putExtra("isImg", true);
                startActivity(galaxys7_ti_Intent);

                break;

            case R.id.iphone6sp_f_rl:
                currentFriendAppId = Constants.GALXYS7_APP_ID;
                sendMsgToFriend();

                break;

            case 4:
                // 发送文字消息
                Intent localIntent = new Intent(getActivity(), SendMsgActivity.class);
                // Reached from the dialog's first button; the app id comes from the last "f" tap
                // and "isTimeLine" is set to false, which the row launches never set.
                localIntent.putExtra("appid", currentFriendAppId);
                localIntent.putExtra("isTimeLine", false);
                startActivity(localIntent);

                break;

            case 5:
                // 发送图文消息
                Intent textImgIntent = new Intent(getActivity(), SendMsgActivity.class);
                // Same as case 4 but also sets "isImg" true.
                textImgIntent.putExtra("appid", currentFriendAppId);
                textImgIntent.putExtra("isImg", true);
                textImgIntent.putExtra("isTimeLine", false);
                startActivity(textImgIntent);
                break;

            // The cancel button, registered with 3, lands here, as does any other id, and nothing
            // happens.
            default:
                break;
        }
    }


    private void sendMsgToFriend() {
        // Builds a three-button dialog whose buttons all report to this fragment with the values
        // 4, 5 and 3, then shows it over the hosting activity.
        CoolDialogView coolDialog = new CoolDialogView();

        coolDialog.addNormalButton("文字消息", this, 4);
        coolDialog.addNormalButton("图文消息", this, 5);
        coolDialog.addNormalButton("取消", this, 3);


        coolDialog.show(getActivity());

    }

}
