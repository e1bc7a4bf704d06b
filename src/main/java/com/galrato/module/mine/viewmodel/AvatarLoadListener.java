/*
 * Glide listener for the avatar preload that MyPersonViewModel.uploadAvatar starts. It ends the
 * view model's loading state when the load finishes. On success it also sets avatarLoading and
 * shows the success message. Both callbacks return false, so Glide still notifies the target as
 * usual.
 */
package com.galrato.module.mine.viewmodel;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galrato.module.mine.R;

class AvatarLoadListener implements RequestListener<Drawable> {
    public final MyPersonViewModel viewModel;

    public AvatarLoadListener(MyPersonViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        viewModel.setLoading(false);
        // A failure only clears loading: no message is shown and avatarLoading is left as it was.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        viewModel.avatarLoading.setValue(true);
        viewModel.setLoading(false);
        viewModel.setErrorMsg(viewModel.getString(R.string.mine_person_avatar_success));
        return false;
    }
}
