/*
 * Shows a support list in the profile area, picked by an integer type argument, and turns taps on
 * its items into actions. onCreate reads the type and refuses to go on without one, and
 * onCreateView inflates the binding. onActivityCreated builds the view model, wires save-button
 * state and snackbar events, then sets up a list whose adapter reports clicks back here. An item
 * tag maps to opening a web page, sending an email, opening the in-app chat or placing a phone
 * call. The last three run only when the user repository reports the matching feature.
 */
package io.sellavo.ui.home.profile.views;

import android.Manifest;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.intercom.android.sdk.Intercom;
import io.sellavo.R;
import io.sellavo.databinding.FragmentProfileSupportBinding;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.home.profile.HeaderItemDecoration;
import io.sellavo.ui.home.profile.ProfileItemAdapter;
import io.sellavo.ui.home.profile.models.AbstractProfileListItem;
import io.sellavo.ui.home.profile.viewmodels.ProfileSupportViewModel;
import io.sellavo.utils.FeatureUtils;
import io.sellavo.utils.UIUtils;
import io.sellavo.utils.snackbar.SnackBarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NewProfileSupportFragment extends AbstractProfileContentFragment
  implements ProfileItemAdapter.ProfileItemAdapterListener {

  /**
   * Bundle key for the support type; getInt returns 0, which is TYPE_NOT_SET, when the key is
   * absent, and onCreate rejects that.
   */
  public final static String ARG_SUPPORT_TYPE = "arg_support_type";

  /**
   * Zero doubles as the missing value, because it is what Bundle.getInt returns for an absent key,
   * so real types start at 1.
   */
  public final static int TYPE_NOT_SET = 0;
  public final static int TYPE_CONTACT = 1;
  public final static int TYPE_RESOURCES = 2;
  public final static int TYPE_ABOUT = 3;

  private FragmentProfileSupportBinding fragmentProfileSupportBinding;

  @Inject
  ViewModelProvider.Factory viewModelFactory;

  /**
   * Read only by the email, chat and call handlers to check feature access, so it must be set
   * before the user can tap an item.
   */
  @Inject
  UserRepository userRepository;

  private ProfileSupportViewModel profileSupportViewModel;

  /**
   * Holds the argument read in onCreate and is handed to the model when the list is set up.
   */
  @SupportType
  private int currentType = TYPE_NOT_SET;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // With no arguments at all, the type keeps its default of TYPE_NOT_SET and the check below
    // throws.
    if (getArguments() != null) {

      currentType = getArguments().getInt(ARG_SUPPORT_TYPE);

    }

    // Only zero is rejected; any other value, such as 5, passes and reaches initItems as it is.
    if (currentType == TYPE_NOT_SET) {

      throw new IllegalArgumentException("NewProfileSupportFragment must have a `SupportType` argument");

    }

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    fragmentProfileSupportBinding = FragmentProfileSupportBinding.inflate(inflater, container, false);
    fragmentProfileSupportBinding.setLifecycleOwner(this);

    return fragmentProfileSupportBinding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    profileSupportViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileSupportViewModel.class);
    fragmentProfileSupportBinding.setViewModel(profileSupportViewModel);

    profileSupportViewModel.observeSaveButtonVisibility(this, integer -> profileContentChangeListener.setSaveButtonState(integer));

    // Only snackbar events (type 1) are handled; all other event types are ignored. Any
    // subscription left from an earlier onActivityCreated is dropped first, so each event is
    // handled once.
    disposables.clear();
    disposables.add(profileSupportViewModel.getViewEventSubject().subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(viewEvent -> {

        switch (viewEvent.getViewEventType()) {

          // snackbar request, data is the message
          case 1:

            SnackBarUtils.showSnackBar(fragmentProfileSupportBinding.root, (String) viewEvent.getData());

            break;
        }

      }));


    initRecyclerView();
  }

  private void initRecyclerView() {

    // The model is told the type before the adapter exists. The adapter is built with only this
    // fragment as its click listener, so this method never hands it items directly.
    profileSupportViewModel.initItems(currentType);

    final RecyclerView recyclerView = fragmentProfileSupportBinding.recyclerView;

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setItemAnimator(new DefaultItemAnimator());

    final ProfileItemAdapter profileItemAdapter = new ProfileItemAdapter(this);
    recyclerView.setAdapter(profileItemAdapter);
    // The header decoration reads from the same adapter instance that the list uses.
    recyclerView.addItemDecoration(new HeaderItemDecoration(recyclerView, profileItemAdapter));

  }

  @Override
  void onHeaderSaveButtonClicked() {

    profileSupportViewModel.onHeaderSaveButtonClicked();

  }

  @Override
  public void onProfileItemClicked(AbstractProfileListItem clickedItem) {
    final String tag = clickedItem.getTag();

    // Tags not listed here do nothing, and a null tag would make this string switch throw a
    // NullPointerException.
    switch(tag) {

      case "email":

        emailSupport();

        break;

      case "chat":

        chatSupport();

        break;

      case "call":

        callSupport();

        break;

      // Each web-page tag opens a fixed address with ACTION_VIEW for whatever app handles it; none
      // of these tags checks a feature.
      case "kh_youtube":

        Intent visitYoutube = new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/featured"));

        startActivity(visitYoutube);

        break;

      case "kh_blog":

        Intent visitBlog = new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://blog.skyline.example/"));

        startActivity(visitBlog);

        break;

      case "whats_new":

        Intent whatsNewIntent = new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://skyline.example/whats-new-mobile/"));

        startActivity(whatsNewIntent);

        break;

      case "terms_of_service":

        Intent termsAndConditions = new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://skyline.example/terms-and-conditions?utm_source=mobileApp&utm_medium=Android"));

        startActivity(termsAndConditions);

        break;

      case "privacy_policy":

        Intent privacyIntent = new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://skyline.example/privacy?utm_source=mobileApp&utm_medium=Android"));

        startActivity(privacyIntent);

        break;

      case "weather_by":

        Intent weatherIntent = new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://darksky.net"));

        startActivity(weatherIntent);

        break;
    }

  }

  private void emailSupport() {

    // Each support action checks its own feature name; when hasFeature returns false, the
    // FeatureUtils dialog replaces the action.
    if (userRepository.hasFeature("Support.Email")) {

      Intent emailIntent = new Intent(Intent.ACTION_SEND);
      // This MIME type limits the chooser to apps that handle email messages.
      emailIntent.setType("message/rfc822");
      emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"team@skyline.example"});

      startActivity(Intent.createChooser(emailIntent, "Email Skyline."));

    } else {

      FeatureUtils.showDialog(getContext());

    }

  }

  private void chatSupport() {

    if (userRepository.hasFeature("Support.Chat")) {

      Intercom.client().displayMessenger();

    } else {

      FeatureUtils.showDialog(getContext());

    }
  }

  private void callSupport() {

    if (userRepository.hasFeature("Support.Phone")) {

      Intent phoneIntent = new Intent(Intent.ACTION_CALL);
      // The number comes from string resources, so it can differ by locale or other resource
      // configuration.
      phoneIntent.setData(Uri.parse("tel:" + getString(R.string.support_phone_number)));

      // With no attached activity, the tap is dropped silently: no permission request and no
      // dialog.
      if (getActivity() != null) {

        // check permissions for api 23+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
          && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
          != PackageManager.PERMISSION_GRANTED) {

          // After asking for the permission the method returns without placing the call, so this
          // tap ends here whatever the user answers.
          requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 101);
          return;

        }

        // can use phone functionality on device
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {

          startActivity(phoneIntent);

        } else {

          // no phone feature on device
          UIUtils.showCallTheTeamDialog(getActivity());

        }
      }
    } else {

      FeatureUtils.showDialog(getContext());

    }
  }

  /**
   * Marks currentType as holding one of the TYPE_ constants; the annotation declares no members.
   */
  public @interface SupportType {
  }
}
