/*
 * Connects FragmentProfile to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and attaches debounced click listeners that forward to the
 * fragment's handler methods. Views that only need a click handler are kept in this object's own
 * fields instead of the fragment's. unbind reverses both steps: it clears the fragment's view
 * fields and detaches every listener. It may run only once per binding, and a second call throws.
 * Each newly inflated source view needs its own binding.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import nl.obvonix.gygapp.R;

/**
 * Binds the views and click handlers of FragmentProfile.
 */
public class FragmentProfile_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private FragmentProfile target;
  /**
   * Each view that received a click listener is held here so unbind can detach it. Some of these
   * views, such as the newsletter button, are not exposed to the fragment at all.
   */
  private View viewCredits;
  private View viewFacebook;
  private View viewFacebookLikes;
  private View viewNewsletter;
  private View viewRecommendations;
  private View viewQredits;
  private View viewUpdate;
  private View viewPromoCode;
  private View viewTMobileVoucher;
  private View viewTMobileBalance;
  private View viewEditGenre;
  private View viewEditVenue;
  private View viewEditArtist;

  /**
   * source is the root of the fragment's inflated layout. Every lookup is required: a missing id,
   * or a view of a different type than its field, makes the ButterKnife helpers throw an
   * IllegalStateException naming the field or method from the description string. The layout and
   * the fragment's fields must therefore change together.
   */
  public FragmentProfile_ViewBinding(final FragmentProfile target, View source) {
    this.target = target;

    // Scratch reference for views that are both a field and a click target: each one is looked up
    // once, cast into its field, then given its listener.
    View view;
    target.mImageProfile = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'mImageProfile'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'mTextName'", TextView.class);
    // The description names both the field and the handler, so a lookup failure reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.textViewCredits, 
            "field 'mTextCredits' and method 'onCreditsTextClicked'");
    target.mTextCredits = Utils.castView(view, R.id.textViewCredits, "field 'mTextCredits'",
            TextView.class);
    viewCredits = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread message, so a double tap calls the handler once. The listener calls the
    // constructor's final target parameter, not this.target, so it keeps the fragment reachable
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditsTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFacebook,
            "field 'mButtonFacebook' and method 'onFacebookButtonClicked'");
    target.mButtonFacebook = Utils.castView(view, R.id.buttonFacebook,
            "field 'mButtonFacebook'", Button.class);
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookButtonClicked();
      }
    });
    // Containers are only stored in the fragment; they get no listener, so they need no entry in
    // this object's fields.
    target.mContainerUpdate = Utils.findRequiredViewAsType(source, 
            R.id.containerUpdate, "field 'mContainerUpdate'", LinearLayout.class);
    target.mContainerFacebookLikes = Utils.findRequiredViewAsType(source,
            R.id.containerFacebookLikes, "field 'mContainerFacebookLikes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonFacebookLikes,
            "field 'mButtonFacebookLikes' and method 'onFacebookLikesButtonClicked'");
    target.mButtonFacebookLikes = Utils.castView(view,
            R.id.buttonFacebookLikes, "field 'mButtonFacebookLikes'", Button.class);
    viewFacebookLikes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookLikesButtonClicked();
      }
    });

    // The layout must hold a TagFlowLayout under this id; any other view type fails the type check
    // here.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'mTagLayout'", TagFlowLayout.class);
    target.mTextGenresEmpty = Utils.findRequiredViewAsType(source, 
            R.id.textGenresEmpty, "field 'mTextGenresEmpty'", TextView.class);
    target.mRecyclerViewVenues = Utils.findRequiredViewAsType(source,
            R.id.recyclerviewVenues, "field 'mRecyclerViewVenues'", RecyclerView.class);
    target.mTextVenueEmpty = Utils.findRequiredViewAsType(source,
            R.id.textVenueEmpty, "field 'mTextVenueEmpty'", TextView.class);
    target.mRecyclerViewArtists = Utils.findRequiredViewAsType(source,
            R.id.recyclerviewArtists, "field 'mRecyclerViewArtists'", RecyclerView.class);
    target.mTextArtistEmpty = Utils.findRequiredViewAsType(source,
            R.id.textArtistEmpty, "field 'mTextArtistEmpty'", TextView.class);
    target.mContainerTMobile = Utils.findRequiredViewAsType(source,
            R.id.containerTMobile, "field 'mContainerTMobile'", LinearLayout.class);
    target.mTextQredits = Utils.findRequiredViewAsType(source,
            R.id.textQredits, "field 'mTextQredits'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    
    // Section titles are bound only as fields, with no handlers.
    target.mTitlePromo = Utils.findRequiredViewAsType(source, R.id.titlePromo, "field 'mTitlePromo'", TextView.class);
    target.mTitleTMobile = Utils.findRequiredViewAsType(source, R.id.titleTMobile, "field 'mTitleTMobile'", TextView.class);
    target.mTitleLikes = Utils.findRequiredViewAsType(source, R.id.titleLikes, "field 'mTitleLikes'", TextView.class);
    target.mTitleGenres = Utils.findRequiredViewAsType(source, R.id.titleGenres, "field 'mTitleGenres'", TextView.class);
    target.mTitleVenues = Utils.findRequiredViewAsType(source, R.id.titleVenues, "field 'mTitleVenues'", TextView.class);
    target.mTitleArtists = Utils.findRequiredViewAsType(source, R.id.titleArtists, "field 'mTitleArtists'", TextView.class);

    // From here on each view is bound only for its click handler. findRequiredView still fails if
    // the id is absent, but the view goes into this binding's field rather than the fragment's.
    viewNewsletter = Utils.findRequiredView(source, R.id.buttonNewsletter, "method 'onNewsletterButtonClicked'");
    viewNewsletter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsletterButtonClicked();
      }
    });
    viewRecommendations = Utils.findRequiredView(source, R.id.buttonGygRecommends, "method 'onRecommendationsButtonClicked'");
    viewRecommendations.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendationsButtonClicked();
      }
    });
    viewQredits = Utils.findRequiredView(source, R.id.buttonQredits, "method 'onQreditsButtonClicked'");
    viewQredits.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQreditsButtonClicked();
      }
    });
    viewUpdate = Utils.findRequiredView(source, R.id.buttonUpdate, "method 'onUpdateButtonClicked'");
    viewUpdate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClicked();
      }
    });
    viewPromoCode = Utils.findRequiredView(source, R.id.buttonPromoCode, "method 'onPromoCodeButtonClicked'");
    viewPromoCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoCodeButtonClicked();
      }
    });
    viewTMobileVoucher = Utils.findRequiredView(source, R.id.buttonTMobileVoucher, "method 'onTMobileVoucherButtonClicked'");
    viewTMobileVoucher.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTMobileVoucherButtonClicked();
      }
    });
    viewTMobileBalance = Utils.findRequiredView(source, R.id.buttonTMobileBalance, "method 'onTMobileBalanceButtonClicked'");
    viewTMobileBalance.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTMobileBalanceButtonClicked();
      }
    });
    viewEditGenre = Utils.findRequiredView(source, R.id.buttonGenreEdit, "method 'onEditGenreButtonClicked'");
    viewEditGenre.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditGenreButtonClicked();
      }
    });
    viewEditVenue = Utils.findRequiredView(source, R.id.buttonVenueEdit, "method 'onEditVenueButtonClicked'");
    viewEditVenue.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditVenueButtonClicked();
      }
    });
    viewEditArtist = Utils.findRequiredView(source, R.id.buttonArtistEdit, "method 'onEditArtistButtonClicked'");
    viewEditArtist.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditArtistButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentProfile target = this.target;
    // this.target doubles as the bound flag, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // itself lives on. Fragment code that reads these fields after unbind sees null.
    target.mImageProfile = null;
    target.mTextName = null;
    target.mTextCredits = null;
    target.mButtonFacebook = null;
    target.mContainerUpdate = null;
    target.mContainerFacebookLikes = null;
    target.mButtonFacebookLikes = null;
    target.mTagLayout = null;
    target.mTextGenresEmpty = null;
    target.mRecyclerViewVenues = null;
    target.mTextVenueEmpty = null;
    target.mRecyclerViewArtists = null;
    target.mTextArtistEmpty = null;
    target.mContainerTMobile = null;
    target.mTextQredits = null;
    target.mScrollView = null;
    target.mTitlePromo = null;
    target.mTitleTMobile = null;
    target.mTitleLikes = null;
    target.mTitleGenres = null;
    target.mTitleVenues = null;
    target.mTitleArtists = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the fragment. These fields are non-null here because the constructor either sets all of
    // them or throws.
    viewCredits.setOnClickListener(null);
    viewCredits = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewFacebookLikes.setOnClickListener(null);
    viewFacebookLikes = null;
    viewNewsletter.setOnClickListener(null);
    viewNewsletter = null;
    viewRecommendations.setOnClickListener(null);
    viewRecommendations = null;
    viewQredits.setOnClickListener(null);
    viewQredits = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewPromoCode.setOnClickListener(null);
    viewPromoCode = null;
    viewTMobileVoucher.setOnClickListener(null);
    viewTMobileVoucher = null;
    viewTMobileBalance.setOnClickListener(null);
    viewTMobileBalance = null;
    viewEditGenre.setOnClickListener(null);
    viewEditGenre = null;
    viewEditVenue.setOnClickListener(null);
    viewEditVenue = null;
    viewEditArtist.setOnClickListener(null);
    viewEditArtist = null;
  }
}
