/*
 * Binds five required child views of item_edit_f_up_just_contact_layout, under a LinearLayout
 * root, to typed fields: an EditText, an ItemBusNextStatesView, an ItemThreadNextStatesView, a
 * RecyclerView and a TextView. inflate creates the view tree and passes its root to bind, and bind
 * can also be called on a root inflated elsewhere. The views are fetched in a fixed order and the
 * instance is created only once all five exist; otherwise a NullPointerException names the first
 * id that was not found.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemBusNextStatesView;
import com.belsaren.tab.minelibrary.customizes.ItemThreadNextStatesView;

public final class ItemEditFUpJustContactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Both ItemBusNextStatesView and ItemThreadNextStatesView are required, so the layout has to
   * contain each of them under its own id for bind to succeed.
   */
  @NonNull
  public final ItemBusNextStatesView itemBusNextStatesView;

  @NonNull
  public final ItemThreadNextStatesView itemThreadNextStatesView;

  @NonNull
  public final RecyclerView recyclerViewFile;

  @NonNull
  public final TextView tvContentNum;

  /**
   * Private; instances come only from bind.
   */
  private ItemEditFUpJustContactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ItemBusNextStatesView itemBusNextStatesView,
      @NonNull ItemThreadNextStatesView itemThreadNextStatesView,
      @NonNull RecyclerView recyclerViewFile, @NonNull TextView tvContentNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.itemBusNextStatesView = itemBusNextStatesView;
    this.itemThreadNextStatesView = itemThreadNextStatesView;
    this.recyclerViewFile = recyclerViewFile;
    this.tvContentNum = tvContentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditFUpJustContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditFUpJustContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is deferred to the next step
    // so bind gets the layout root, not parent.
    View root = inflater.inflate(R.layout.item_edit_f_up_just_contact_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditFUpJustContactLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // Example: if et_content is found but item_bus_next_states_view is not, the break leaves id
      // as R.id.item_bus_next_states_view, and the three later views are not looked up.
      id = R.id.item_bus_next_states_view;
      ItemBusNextStatesView itemBusNextStatesView = ViewBindings.findChildViewById(rootView, id);
      if (itemBusNextStatesView == null) {
        break missingId;
      }

      id = R.id.item_thread_next_states_view;
      ItemThreadNextStatesView itemThreadNextStatesView = ViewBindings.findChildViewById(rootView, id);
      if (itemThreadNextStatesView == null) {
        break missingId;
      }

      id = R.id.recycler_view_file;
      RecyclerView recyclerViewFile = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFile == null) {
        break missingId;
      }

      id = R.id.tv_contentNum;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five views are found.
      return new ItemEditFUpJustContactLayoutBinding((LinearLayout) rootView, etContent,
          itemBusNextStatesView, itemThreadNextStatesView, recyclerViewFile, tvContentNum);
    }
    // Builds the exception text from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
