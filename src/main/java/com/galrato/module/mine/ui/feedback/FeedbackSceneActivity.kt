/*
 * Lists the feedback problem scenes and hands the chosen scene name back to the calling screen as
 * an activity result. initParams injects the view model through Dagger, then initData seeds
 * sceneName from the intent extra, loads the scenes and redraws the list whenever the scenes
 * LiveData emits. Tapping a row calls selectScene, which stores a new name and leaves through
 * onBackPressed. onBackPressed sends sceneName back with RESULT_OK.
 */
package com.galrato.module.mine.ui.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrato.basemodule.base.BaseActivity
import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.data.network.model.ProblemScene
import com.galrato.basemodule.ui.view.BaseDataBindingAdapter
import com.galrato.module.mine.DataBindingIds
import com.galrato.module.mine.R
import com.galrato.module.mine.databinding.ActivityFeedbackSceneBinding
import com.galrato.module.mine.databinding.ActivityFeedbackSceneItemBinding
import com.galrato.module.mine.di.DaggerMineActivityComponent
import com.galrato.module.mine.di.MineViewModelModule
import com.galrato.module.mine.viewmodel.FeedbackSceneViewModel

class FeedbackSceneActivity : BaseActivity<ActivityFeedbackSceneBinding, FeedbackSceneViewModel>() {

    override fun initParams() {
        DaggerMineActivityComponent.builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .mineViewModelModule(MineViewModelModule(this))
            .build()
            .injectFeedbackSceneActivity(this)
    }

    override fun initViews() {
        binding.activity = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_scene
    }

    override fun getBindingVariableId(): Int {
        return DataBindingIds.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the caller passed no extra, this is null and so is sceneName; null still differs from
        // the empty string in onBackPressed, so it is returned with RESULT_OK.
        val name = intent.getStringExtra(SCENE_NAME_KEY)
        viewModel.sceneName.value = name
        viewModel.loadScenes()
        viewModel.scenes.observe(this) { showScenes(it) }
    }

    /**
     * Runs on every emission of scenes and builds a fresh layout manager and adapter each time, so
     * the DiffUtil callback never compares an old list with a new one across emissions.
     */
    private fun showScenes(list: List<ProblemScene>) {
        val recyclerView = binding.recyclerview
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = Adapter(this)
        adapter.submitList(list)
        recyclerView.adapter = adapter
    }

    /**
     * Choosing the scene that is already current does nothing and keeps the screen open; a
     * different scene is stored first and then returned through onBackPressed.
     */
    fun selectScene(item: String?) {
        if (viewModel.sceneName.value != item) {
            viewModel.sceneName.value = item
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Only the empty string is excluded: any other value, null included, finishes with
        // RESULT_OK and the name, while an empty name falls back to the default back handling with
        // no result set here.
        if (viewModel.sceneName.value != "") {
            val intent = Intent()
            intent.putExtra(SCENE_NAME_KEY, viewModel.sceneName.value)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else super.onBackPressed()
    }

    companion object {
        const val SCENE_NAME_KEY = "SceneName"
    }

    inner class Adapter(
        var activity: FeedbackSceneActivity
    ) : BaseDataBindingAdapter<ProblemScene, ActivityFeedbackSceneItemBinding>(
        R.layout.activity_feedback_scene_item,
        ProblemSceneDifferent()
    ) {

        override fun bindItem(
            binding: ActivityFeedbackSceneItemBinding?,
            item: ProblemScene?,
            position: Int
        ) {
            // Reads the row from getItem(position) rather than the item parameter and asserts the
            // binding is non-null; the row binding also receives this activity.
            binding!!.item = getItem(position)
            binding.activity = activity
        }
    }

    /**
     * Both checks use equals, so two unequal scenes are always treated as different items, never
     * as one item whose content changed.
     */
    class ProblemSceneDifferent : DiffUtil.ItemCallback<ProblemScene>() {
        override fun areItemsTheSame(oldItem: ProblemScene, newItem: ProblemScene): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ProblemScene, newItem: ProblemScene): Boolean {
            return oldItem == newItem
        }
    }

    override fun getPageName(context: Context): String? = "问题场景"
    override fun isTrackingEnabled() = false

}
