/*
 * Plays the raw resource new_user_video in the layout's vd view as soon as the activity is
 * created; the binding comes from creatViewBinding and initEventBus returns false.
 */
package com.example.feikuai;

import android.net.Uri;
import android.os.Bundle;

import com.lanmerio.feikuai.R;
import com.lanmerio.feikuai.databinding.ActivityVideoBinding;

public class VideoActivity extends BaseActivity<ActivityVideoBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVideo();
    }

    private void initVideo() {
        //设置播放地址
        getBinding().vd.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.new_user_video));

        //开始播放视频
        getBinding().vd.start();

    }

    @Override
    public ActivityVideoBinding creatViewBinding() {
        return ActivityVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean initEventBus() {
        return false;
    }
}
