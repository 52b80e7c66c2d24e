/*
 * Shows a chat contact's profile screen from intent extras. initData reads the nickname and a head
 * image file path, decodes the file to a Bitmap, and has Glide draw it center-cropped and
 * circle-cropped into ivHeadImg, with the default head drawable on failure. No presenter is
 * created, so nothing is fetched. Tapping the complaint row opens ComplainActivity with no extras.
 */
package com.dranevel.yuanwang.ui.chat.manage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import options.GlideRequestOptions;

import com.bumptech.glide.Glide;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;

public class ChatManageActivity extends BaseActivity {


    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.lin_complain)
    LinearLayout linComplain;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_manage;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter and only shows the data passed in the intent.
        return null;
    }

    @Override
    protected void initView() {
       setupToolbar("个人资料",true,false,null);
    }

    @Override
    protected void initData() {
        // Neither extra is checked for null. head_img is a file path; if it cannot be decoded,
        // headBitmap is null.
        String nickname = getIntent().getStringExtra("nick_name");
        String headImg = getIntent().getStringExtra("head_img");
        // The file is decoded at full size with no sampling options, so a large image is loaded
        // whole into memory.
        Bitmap headBitmap = BitmapFactory.decodeFile(headImg);
        // When headBitmap is null, Glide shows the error drawable, since no fallback drawable is
        // set.
        Glide.with(this)
                .asBitmap()
                .centerCrop()
                .load(headBitmap)
                .error(getResources().getDrawable(R.drawable.ic_default_head, null))
                .apply(new GlideRequestOptions().circleCrop())
                .into(ivHeadImg);
        tvNickname.setText(nickname);
    }

    @OnClick(R.id.lin_complain)
    public void onClick(View v) {
        if (v.getId() == R.id.lin_complain) {
            startActivity(new Intent(ChatManageActivity.this, ComplainActivity.class));
        }
    }
}
