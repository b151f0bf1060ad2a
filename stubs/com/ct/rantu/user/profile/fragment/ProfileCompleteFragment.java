// Stand-in for the user module's profile-completion page: one field and a confirm button; the profile goes to UserModel.
package com.ct.rantu.user.profile.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ninegame.genericframework.ui.BaseFragment;

import com.ct.rantu.business.modules.user.UserServiceLocator;
import com.ct.rantu.business.modules.user.model.UserModel;
import com.ct.rantu.business.modules.user.pojo.UserDetail;

/** Finishes with "result" true once confirmed; back finishes with "errorCode" -1. */
public class ProfileCompleteFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        final EditText name = new EditText(getActivity());
        name.setHint("昵称");
        root.addView(name);
        Button confirm = new Button(getActivity());
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long uid = getBundleArguments().getLong("ucid");
                ((UserModel) UserServiceLocator.get(UserModel.class)).putUserDetail(new UserDetail(uid, name.getText().toString()));
                Bundle result = new Bundle();
                result.putBoolean("result", true);
                setResultBundle(result);
                popFragment();
            }
        });
        root.addView(confirm);
        return root;
    }

    @Override
    public boolean onBackPressed() {
        Bundle result = new Bundle();
        result.putInt("errorCode", -1);
        setResultBundle(result);
        return super.onBackPressed();
    }
}
