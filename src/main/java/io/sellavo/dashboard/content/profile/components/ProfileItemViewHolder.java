/*
 * Finds a profile row's name, icon and arrow views once. Binding a ProfileItem sets the name from
 * its type. For non-empty types it also sets the drawables and a click listener that forwards the
 * item to the presenter. Empty rows are made invisible instead.
 */
package io.sellavo.dashboard.content.profile.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

import io.sellavo.R;
import io.sellavo.dashboard.content.profile.ProfileContract;

public class ProfileItemViewHolder extends ChildViewHolder {

  public TextView mTextViewName;
  public ImageView mImageViewIcon;
  public ImageView mArrow;
  public View mItemRootView;

  public ProfileItemViewHolder(View childItemView) {
    super(childItemView);
    mItemRootView = childItemView;
    mTextViewName = (TextView) mItemRootView.findViewById(R.id.text_view_profile_list_item_name);
    mImageViewIcon = (ImageView) mItemRootView.findViewById(R.id.image_view_profile_list_item_icon);
    mArrow = (ImageView) mItemRootView.findViewById(R.id.image_view_profile_list_item_arrow);
  }

  public void bind(final ProfileItem profileItem, final Context context, final BaseProfilePresenter presenter) {
    // The name is set even for ITEM_EMPTY rows.
    mTextViewName.setText(profileItem.type.getItemName());

    if (!profileItem.type.equals(ProfileContract.ItemType.ITEM_EMPTY)) {
      mItemRootView.setVisibility(View.VISIBLE);
      // Because holders are recycled, a null arrow leaves whatever drawable an earlier item set on
      // this view.
      if (profileItem.drawableArrow != null) {
        mArrow.setImageDrawable(ContextCompat.getDrawable(context, profileItem.drawableArrow));
      }
      // drawableIcon is unboxed here, so a non-empty item with a null icon throws
      // NullPointerException.
      mImageViewIcon.setImageDrawable(ContextCompat.getDrawable(context, profileItem.drawableIcon));

      mItemRootView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presenter.setSelectedProfileItem(profileItem);
        }
      });
    } else {
      // INVISIBLE rather than GONE keeps the row's height, so the empty entry still takes up its
      // place in the list.
      mItemRootView.setVisibility(View.INVISIBLE);
    }
  }
}
