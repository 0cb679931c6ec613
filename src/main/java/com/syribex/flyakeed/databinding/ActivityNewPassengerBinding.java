/*
 * Collects every view the activity_new_passenger layout needs into public final fields, so screen
 * code can reach them without its own findViewById calls. There are two ways in. The inflate
 * overloads build the view tree from R.layout.activity_new_passenger and pass its root to bind,
 * while a caller holding an already inflated root can call bind directly. bind looks up each id in
 * a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. Only when every lookup succeeds does it call the private constructor. The object
 * keeps nothing beyond these view references, and getRoot hands back the root view.
 */
package com.syribex.flyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.flyakeed.R;

/**
 * A view binding class for the layout activity_new_passenger.xml.
 */
public final class ActivityNewPassengerBinding implements ViewBinding {

    /**
     * Root of the bound tree and the value getRoot returns. bind passes the same object here and
     * to activityNewPassenger, so both fields always refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind does not look this up by id. It casts the root itself, so this is the same
     * RelativeLayout as rootView rather than a child found under it.
     */
    @NonNull
    public final RelativeLayout activityNewPassenger;

    /**
     * Typed as the material AppBarLayout. The view under this id must be that class or a subclass,
     * or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AppBarLayout appBarPassengerDetails;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnCloseID;

    @NonNull
    public final ImageButton btnClosePassport;

    @NonNull
    public final Button btnHijriDob;

    @NonNull
    public final Button btnIdExpiryHijri;

    @NonNull
    public final Button btnPassportExpiryHijri;

    @NonNull
    public final ImageButton btnRemovePassenger;

    @NonNull
    public final Button btnSavePassenger;

    @NonNull
    public final ImageButton btnScanPassport;

    @NonNull
    public final ImageButton btnUnlink;

    /**
     * The card fields use the androidx CardView class, so views under these ids must be that class
     * or a subclass for bind to succeed.
     */
    @NonNull
    public final CardView cardFrequentFlyer;

    @NonNull
    public final CardView cardPassenger;

    @NonNull
    public final CardView cardPassengerCompanies;

    @NonNull
    public final CardView cardPassengerIdentification;

    @NonNull
    public final ImageView dropdownImageView;

    @NonNull
    public final ImageView imgAddFrequentFlyerIcon;

    @NonNull
    public final ImageView imgAddIdentificationIcon;

    @NonNull
    public final ImageView imgAddPassportIcon;

    @NonNull
    public final ImageView imgFlagCountryIssuing;

    @NonNull
    public final ImageView imgFlagPassportCountry;

    @NonNull
    public final LinearLayout lnrIdDateAndIssuing;

    @NonNull
    public final LinearLayout lnrNames;

    @NonNull
    public final LinearLayout lnrPassportDateAndIssuing;

    /**
     * Declared as a plain View, so bind accepts a view of any class under this id. Code that needs
     * a narrower type must cast it itself.
     */
    @NonNull
    public final View mLineNationality;

    @NonNull
    public final RelativeLayout relAddIdentification;

    @NonNull
    public final RelativeLayout relAddPassport;

    @NonNull
    public final RelativeLayout relCompaniesHeader;

    @NonNull
    public final RelativeLayout relCountryIssuingIdentification;

    @NonNull
    public final RelativeLayout relDob;

    @NonNull
    public final RelativeLayout relFrequentFlyerAdd;

    @NonNull
    public final RelativeLayout relIdentification;

    @NonNull
    public final RelativeLayout relIdentifications;

    @NonNull
    public final RelativeLayout relNationality;

    @NonNull
    public final RelativeLayout relPassport;

    @NonNull
    public final RelativeLayout relPassportCountry;

    /**
     * Holds the ScrollView only. Its content views are reached through their own fields, which
     * bind looks up from the root and not from this view.
     */
    @NonNull
    public final ScrollView scrollPassenger;

    /**
     * The table fields hold the TableLayout containers only. bind never reads or creates rows, so
     * anything inside the tables is left to other code.
     */
    @NonNull
    public final TableLayout tblCompanies;

    @NonNull
    public final TableLayout tblFrequentFlyer;

    /**
     * The TextInputLayout fields are looked up by their own ids, separately from the txt EditText
     * fields. Nothing here ties a wrapper to an edit text, so code that needs both must use both
     * fields.
     */
    @NonNull
    public final TextInputLayout tlCountryIdentification;

    @NonNull
    public final TextInputLayout tlCountryPassport;

    @NonNull
    public final TextInputLayout tlDob;

    @NonNull
    public final TextInputLayout tlEmailAdd;

    @NonNull
    public final TextInputLayout tlFirstName;

    @NonNull
    public final TextInputLayout tlIdExpiryDate;

    @NonNull
    public final TextInputLayout tlIdNumber;

    @NonNull
    public final TextInputLayout tlLastName;

    @NonNull
    public final TextInputLayout tlPassportExpiryDate;

    @NonNull
    public final TextInputLayout tlPassportNumber;

    @NonNull
    public final TextInputLayout tlTitle;

    /**
     * Typed as androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. A platform Toolbar
     * under this id would make bind throw a ClassCastException.
     */
    @NonNull
    public final Toolbar toolbarHistory;

    @NonNull
    public final TextView tvwAccountOwnerLabel;

    @NonNull
    public final TextView tvwAddIdentificationText;

    @NonNull
    public final TextView tvwAddMembership;

    @NonNull
    public final TextView tvwAddPassportText;

    @NonNull
    public final TextView tvwCompanyLabel;

    @NonNull
    public final TextView tvwCorporateTieUpLabel;

    @NonNull
    public final TextView tvwCountry;

    @NonNull
    public final TextView tvwErrorPassportAndId;

    @NonNull
    public final TextView tvwFrequentFlyerLabel;

    @NonNull
    public final TextView tvwHijriDob;

    @NonNull
    public final TextView tvwHijriValueIdentification;

    @NonNull
    public final TextView tvwHijriValuePassport;

    @NonNull
    public final TextView tvwIdExpiringSoon;

    @NonNull
    public final TextView tvwIdentificationLabel;

    @NonNull
    public final TextView tvwNationality;

    @NonNull
    public final TextView tvwNationalityError;

    @NonNull
    public final TextView tvwPassengerActionTitle;

    @NonNull
    public final TextView tvwPassportExpiringSoon;

    /**
     * Each EditText is found by its own id under the root, not through a TextInputLayout. It must
     * sit somewhere below the root for bind to find it.
     */
    @NonNull
    public final EditText txtCountryPassport;

    @NonNull
    public final EditText txtDob;

    @NonNull
    public final EditText txtEmailAddress;

    @NonNull
    public final EditText txtFirstName;

    @NonNull
    public final EditText txtIdCountryIssuing;

    @NonNull
    public final EditText txtIdExpiryDate;

    @NonNull
    public final EditText txtIdNumber;

    @NonNull
    public final EditText txtLastName;

    @NonNull
    public final EditText txtPassportExpiryDate;

    @NonNull
    public final EditText txtPassportNumber;

    @NonNull
    public final EditText txtTitle;

    /**
     * Like mLineNationality, this is a plain View, so any view class under this id passes the
     * lookup.
     */
    @NonNull
    public final View vwBackground;

    private ActivityNewPassengerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityNewPassenger,
            @NonNull AppBarLayout appBarPassengerDetails, @NonNull ImageButton btnBack,
            @NonNull ImageButton btnCloseID, @NonNull ImageButton btnClosePassport,
            @NonNull Button btnHijriDob, @NonNull Button btnIdExpiryHijri,
            @NonNull Button btnPassportExpiryHijri, @NonNull ImageButton btnRemovePassenger,
            @NonNull Button btnSavePassenger, @NonNull ImageButton btnScanPassport,
            @NonNull ImageButton btnUnlink, @NonNull CardView cardFrequentFlyer,
            @NonNull CardView cardPassenger, @NonNull CardView cardPassengerCompanies,
            @NonNull CardView cardPassengerIdentification, @NonNull ImageView dropdownImageView,
            @NonNull ImageView imgAddFrequentFlyerIcon,
            @NonNull ImageView imgAddIdentificationIcon, @NonNull ImageView imgAddPassportIcon,
            @NonNull ImageView imgFlagCountryIssuing, @NonNull ImageView imgFlagPassportCountry,
            @NonNull LinearLayout lnrIdDateAndIssuing, @NonNull LinearLayout lnrNames,
            @NonNull LinearLayout lnrPassportDateAndIssuing, @NonNull View mLineNationality,
            @NonNull RelativeLayout relAddIdentification, @NonNull RelativeLayout relAddPassport,
            @NonNull RelativeLayout relCompaniesHeader,
            @NonNull RelativeLayout relCountryIssuingIdentification, @NonNull RelativeLayout relDob,
            @NonNull RelativeLayout relFrequentFlyerAdd, @NonNull RelativeLayout relIdentification,
            @NonNull RelativeLayout relIdentifications, @NonNull RelativeLayout relNationality,
            @NonNull RelativeLayout relPassport, @NonNull RelativeLayout relPassportCountry,
            @NonNull ScrollView scrollPassenger, @NonNull TableLayout tblCompanies,
            @NonNull TableLayout tblFrequentFlyer,
            @NonNull TextInputLayout tlCountryIdentification,
            @NonNull TextInputLayout tlCountryPassport, @NonNull TextInputLayout tlDob,
            @NonNull TextInputLayout tlEmailAdd, @NonNull TextInputLayout tlFirstName,
            @NonNull TextInputLayout tlIdExpiryDate, @NonNull TextInputLayout tlIdNumber,
            @NonNull TextInputLayout tlLastName, @NonNull TextInputLayout tlPassportExpiryDate,
            @NonNull TextInputLayout tlPassportNumber, @NonNull TextInputLayout tlTitle,
            @NonNull Toolbar toolbarHistory, @NonNull TextView tvwAccountOwnerLabel,
            @NonNull TextView tvwAddIdentificationText, @NonNull TextView tvwAddMembership,
            @NonNull TextView tvwAddPassportText, @NonNull TextView tvwCompanyLabel,
            @NonNull TextView tvwCorporateTieUpLabel, @NonNull TextView tvwCountry,
            @NonNull TextView tvwErrorPassportAndId, @NonNull TextView tvwFrequentFlyerLabel,
            @NonNull TextView tvwHijriDob, @NonNull TextView tvwHijriValueIdentification,
            @NonNull TextView tvwHijriValuePassport, @NonNull TextView tvwIdExpiringSoon,
            @NonNull TextView tvwIdentificationLabel, @NonNull TextView tvwNationality,
            @NonNull TextView tvwNationalityError, @NonNull TextView tvwPassengerActionTitle,
            @NonNull TextView tvwPassportExpiringSoon, @NonNull EditText txtCountryPassport,
            @NonNull EditText txtDob, @NonNull EditText txtEmailAddress,
            @NonNull EditText txtFirstName, @NonNull EditText txtIdCountryIssuing,
            @NonNull EditText txtIdExpiryDate, @NonNull EditText txtIdNumber,
            @NonNull EditText txtLastName, @NonNull EditText txtPassportExpiryDate,
            @NonNull EditText txtPassportNumber, @NonNull EditText txtTitle,
            @NonNull View vwBackground) {
        // Plain assignments that keep the references bind found, with no copying. Many parameters
        // share a type, such as the long TextView and EditText runs, so bind's argument list must
        // follow this order exactly. Swapping two same-typed arguments still compiles but points
        // each field at the other view.
        this.rootView = rootView;
        this.activityNewPassenger = activityNewPassenger;
        this.appBarPassengerDetails = appBarPassengerDetails;
        this.btnBack = btnBack;
        this.btnCloseID = btnCloseID;
        this.btnClosePassport = btnClosePassport;
        this.btnHijriDob = btnHijriDob;
        this.btnIdExpiryHijri = btnIdExpiryHijri;
        this.btnPassportExpiryHijri = btnPassportExpiryHijri;
        this.btnRemovePassenger = btnRemovePassenger;
        this.btnSavePassenger = btnSavePassenger;
        this.btnScanPassport = btnScanPassport;
        this.btnUnlink = btnUnlink;
        this.cardFrequentFlyer = cardFrequentFlyer;
        this.cardPassenger = cardPassenger;
        this.cardPassengerCompanies = cardPassengerCompanies;
        this.cardPassengerIdentification = cardPassengerIdentification;
        this.dropdownImageView = dropdownImageView;
        this.imgAddFrequentFlyerIcon = imgAddFrequentFlyerIcon;
        this.imgAddIdentificationIcon = imgAddIdentificationIcon;
        this.imgAddPassportIcon = imgAddPassportIcon;
        this.imgFlagCountryIssuing = imgFlagCountryIssuing;
        this.imgFlagPassportCountry = imgFlagPassportCountry;
        this.lnrIdDateAndIssuing = lnrIdDateAndIssuing;
        this.lnrNames = lnrNames;
        this.lnrPassportDateAndIssuing = lnrPassportDateAndIssuing;
        this.mLineNationality = mLineNationality;
        this.relAddIdentification = relAddIdentification;
        this.relAddPassport = relAddPassport;
        this.relCompaniesHeader = relCompaniesHeader;
        this.relCountryIssuingIdentification = relCountryIssuingIdentification;
        this.relDob = relDob;
        this.relFrequentFlyerAdd = relFrequentFlyerAdd;
        this.relIdentification = relIdentification;
        this.relIdentifications = relIdentifications;
        this.relNationality = relNationality;
        this.relPassport = relPassport;
        this.relPassportCountry = relPassportCountry;
        this.scrollPassenger = scrollPassenger;
        this.tblCompanies = tblCompanies;
        this.tblFrequentFlyer = tblFrequentFlyer;
        this.tlCountryIdentification = tlCountryIdentification;
        this.tlCountryPassport = tlCountryPassport;
        this.tlDob = tlDob;
        this.tlEmailAdd = tlEmailAdd;
        this.tlFirstName = tlFirstName;
        this.tlIdExpiryDate = tlIdExpiryDate;
        this.tlIdNumber = tlIdNumber;
        this.tlLastName = tlLastName;
        this.tlPassportExpiryDate = tlPassportExpiryDate;
        this.tlPassportNumber = tlPassportNumber;
        this.tlTitle = tlTitle;
        this.toolbarHistory = toolbarHistory;
        this.tvwAccountOwnerLabel = tvwAccountOwnerLabel;
        this.tvwAddIdentificationText = tvwAddIdentificationText;
        this.tvwAddMembership = tvwAddMembership;
        this.tvwAddPassportText = tvwAddPassportText;
        this.tvwCompanyLabel = tvwCompanyLabel;
        this.tvwCorporateTieUpLabel = tvwCorporateTieUpLabel;
        this.tvwCountry = tvwCountry;
        this.tvwErrorPassportAndId = tvwErrorPassportAndId;
        this.tvwFrequentFlyerLabel = tvwFrequentFlyerLabel;
        this.tvwHijriDob = tvwHijriDob;
        this.tvwHijriValueIdentification = tvwHijriValueIdentification;
        this.tvwHijriValuePassport = tvwHijriValuePassport;
        this.tvwIdExpiringSoon = tvwIdExpiringSoon;
        this.tvwIdentificationLabel = tvwIdentificationLabel;
        this.tvwNationality = tvwNationality;
        this.tvwNationalityError = tvwNationalityError;
        this.tvwPassengerActionTitle = tvwPassengerActionTitle;
        this.tvwPassportExpiringSoon = tvwPassportExpiringSoon;
        this.txtCountryPassport = txtCountryPassport;
        this.txtDob = txtDob;
        this.txtEmailAddress = txtEmailAddress;
        this.txtFirstName = txtFirstName;
        this.txtIdCountryIssuing = txtIdCountryIssuing;
        this.txtIdExpiryDate = txtIdExpiryDate;
        this.txtIdNumber = txtIdNumber;
        this.txtLastName = txtLastName;
        this.txtPassportExpiryDate = txtPassportExpiryDate;
        this.txtPassportNumber = txtPassportNumber;
        this.txtTitle = txtTitle;
        this.vwBackground = vwBackground;
    }

    /**
     * Satisfies ViewBinding. The view returned is the root that bind received or that inflate
     * created, which a caller attaches to a window or a parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored reference, so repeated calls give the same view object and never
        // inflate again.
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach. Without a parent, the root's layout_ attributes
     * yield no LayoutParams from a parent, and the caller attaches getRoot itself.
     */
    @NonNull
    public static ActivityNewPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false is required here: with a null parent the attach branch in the other
        // overload would call addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView directly and never checks it. With attachToParent false, parent may be null
     * and only shapes LayoutParams.
     */
    @NonNull
    public static ActivityNewPassengerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false, even when the caller asked to attach.
        // Passing parent still lets the inflater build LayoutParams for the root from the parent's
        // type. Keeping the flag false makes inflate return the layout root itself. With true it
        // would return parent, and bind would then cast and search the parent instead.
        View root = inflater.inflate(R.layout.activity_new_passenger, parent, false);
        // Attaching is done by hand after inflation so the root, not the parent, is what reaches
        // bind. The root therefore ends up as the parent's last child.
        if (attachToParent) {
            // Adding happens before bind runs. If a required id is missing, bind throws after the
            // root is already inside parent.
            parent.addView(root);
        }
        // Any exception from bind, a missing id or a view of the wrong class, propagates to the
        // caller unchanged, and no binding is returned.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout whose descendants include every id listed below. If it is
     * not a RelativeLayout, the cast fails with a ClassCastException before any lookup. If an id
     * is absent, the method throws a NullPointerException naming it.
     */
    @NonNull
    public static ActivityNewPassengerBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the id of the lookup that failed is still held
        // after the break and can be turned into a name below.
        int id;
        // Each failed lookup breaks to the end of this block, which skips the return. Leaving the
        // block by falling off its end cannot happen, because the return sits at its end. So the
        // code after the block runs only for a missing view.
        missingId: {
            // The cast also checks the root type up front. A root of any other class stops bind
            // here with a ClassCastException rather than at the constructor call.
            RelativeLayout activityNewPassenger = (RelativeLayout) rootView;

            // Setting id before each lookup keeps the variable equal to the id being searched.
            // When a check breaks, id names exactly that view.
            id = R.id.appBarPassengerDetails;
            // findChildViewById searches the root's descendants and skips the root itself, which
            // is why the root is taken by the cast above. The return type comes from the variable,
            // so a view found under this id but of another class throws a ClassCastException on
            // assignment instead of breaking.
            AppBarLayout appBarPassengerDetails = ViewBindings.findChildViewById(rootView, id);
            if (appBarPassengerDetails == null) {
                break missingId;
            }

            // The checks run in this fixed order and stop at the first miss, so only one id is
            // ever reported. If btnBack and btnUnlink were both absent, the message would name
            // btnBack alone, and after adding it the next run would report btnUnlink.
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCloseID;
            ImageButton btnCloseID = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseID == null) {
                break missingId;
            }

            id = R.id.btnClosePassport;
            ImageButton btnClosePassport = ViewBindings.findChildViewById(rootView, id);
            if (btnClosePassport == null) {
                break missingId;
            }

            // The Hijri date controls are typed as Button, so the views under these ids must be
            // Button or a subclass. An ImageButton would not match, since it does not extend
            // Button.
            id = R.id.btnHijriDob;
            Button btnHijriDob = ViewBindings.findChildViewById(rootView, id);
            if (btnHijriDob == null) {
                break missingId;
            }

            id = R.id.btnIdExpiryHijri;
            Button btnIdExpiryHijri = ViewBindings.findChildViewById(rootView, id);
            if (btnIdExpiryHijri == null) {
                break missingId;
            }

            id = R.id.btnPassportExpiryHijri;
            Button btnPassportExpiryHijri = ViewBindings.findChildViewById(rootView, id);
            if (btnPassportExpiryHijri == null) {
                break missingId;
            }

            // btnRemovePassenger is an ImageButton while btnSavePassenger below is a Button.
            // Changing either view's class in the layout requires changing the matching field type
            // here.
            id = R.id.btnRemovePassenger;
            ImageButton btnRemovePassenger = ViewBindings.findChildViewById(rootView, id);
            if (btnRemovePassenger == null) {
                break missingId;
            }

            id = R.id.btnSavePassenger;
            Button btnSavePassenger = ViewBindings.findChildViewById(rootView, id);
            if (btnSavePassenger == null) {
                break missingId;
            }

            id = R.id.btnScanPassport;
            ImageButton btnScanPassport = ViewBindings.findChildViewById(rootView, id);
            if (btnScanPassport == null) {
                break missingId;
            }

            id = R.id.btnUnlink;
            ImageButton btnUnlink = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlink == null) {
                break missingId;
            }

            // The first of the CardView lookups. Like the others, it only finds a view that is
            // somewhere below the root, at any depth.
            id = R.id.cardFrequentFlyer;
            CardView cardFrequentFlyer = ViewBindings.findChildViewById(rootView, id);
            if (cardFrequentFlyer == null) {
                break missingId;
            }

            id = R.id.cardPassenger;
            CardView cardPassenger = ViewBindings.findChildViewById(rootView, id);
            if (cardPassenger == null) {
                break missingId;
            }

            id = R.id.cardPassengerCompanies;
            CardView cardPassengerCompanies = ViewBindings.findChildViewById(rootView, id);
            if (cardPassengerCompanies == null) {
                break missingId;
            }

            id = R.id.cardPassengerIdentification;
            CardView cardPassengerIdentification = ViewBindings.findChildViewById(rootView, id);
            if (cardPassengerIdentification == null) {
                break missingId;
            }

            // If two views in the tree share this id, the lookup returns the first match the
            // search reaches. Duplicated ids in the layout can therefore bind a field to an
            // unexpected view without any error.
            id = R.id.dropdownImageView;
            ImageView dropdownImageView = ViewBindings.findChildViewById(rootView, id);
            if (dropdownImageView == null) {
                break missingId;
            }

            id = R.id.imgAddFrequentFlyerIcon;
            ImageView imgAddFrequentFlyerIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAddFrequentFlyerIcon == null) {
                break missingId;
            }

            id = R.id.imgAddIdentificationIcon;
            ImageView imgAddIdentificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAddIdentificationIcon == null) {
                break missingId;
            }

            id = R.id.imgAddPassportIcon;
            ImageView imgAddPassportIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAddPassportIcon == null) {
                break missingId;
            }

            id = R.id.imgFlagCountryIssuing;
            ImageView imgFlagCountryIssuing = ViewBindings.findChildViewById(rootView, id);
            if (imgFlagCountryIssuing == null) {
                break missingId;
            }

            id = R.id.imgFlagPassportCountry;
            ImageView imgFlagPassportCountry = ViewBindings.findChildViewById(rootView, id);
            if (imgFlagPassportCountry == null) {
                break missingId;
            }

            // The LinearLayout fields are bound as containers only. Their children are separate
            // fields with their own lookups, and the order of these lookups does not depend on
            // nesting.
            id = R.id.lnrIdDateAndIssuing;
            LinearLayout lnrIdDateAndIssuing = ViewBindings.findChildViewById(rootView, id);
            if (lnrIdDateAndIssuing == null) {
                break missingId;
            }

            id = R.id.lnrNames;
            LinearLayout lnrNames = ViewBindings.findChildViewById(rootView, id);
            if (lnrNames == null) {
                break missingId;
            }

            id = R.id.lnrPassportDateAndIssuing;
            LinearLayout lnrPassportDateAndIssuing = ViewBindings.findChildViewById(rootView, id);
            if (lnrPassportDateAndIssuing == null) {
                break missingId;
            }

            // Because the variable is a plain View, this lookup can only fail by the id being
            // absent, never by a class mismatch.
            id = R.id.mLineNationality;
            View mLineNationality = ViewBindings.findChildViewById(rootView, id);
            if (mLineNationality == null) {
                break missingId;
            }

            id = R.id.relAddIdentification;
            RelativeLayout relAddIdentification = ViewBindings.findChildViewById(rootView, id);
            if (relAddIdentification == null) {
                break missingId;
            }

            id = R.id.relAddPassport;
            RelativeLayout relAddPassport = ViewBindings.findChildViewById(rootView, id);
            if (relAddPassport == null) {
                break missingId;
            }

            // The RelativeLayout sections are looked up like any other child. Only the outermost
            // RelativeLayout comes from the cast, and it is never searched for by id.
            id = R.id.relCompaniesHeader;
            RelativeLayout relCompaniesHeader = ViewBindings.findChildViewById(rootView, id);
            if (relCompaniesHeader == null) {
                break missingId;
            }

            id = R.id.relCountryIssuingIdentification;
            RelativeLayout relCountryIssuingIdentification = ViewBindings.findChildViewById(rootView, id);
            if (relCountryIssuingIdentification == null) {
                break missingId;
            }

            id = R.id.relDob;
            RelativeLayout relDob = ViewBindings.findChildViewById(rootView, id);
            if (relDob == null) {
                break missingId;
            }

            id = R.id.relFrequentFlyerAdd;
            RelativeLayout relFrequentFlyerAdd = ViewBindings.findChildViewById(rootView, id);
            if (relFrequentFlyerAdd == null) {
                break missingId;
            }

            id = R.id.relIdentification;
            RelativeLayout relIdentification = ViewBindings.findChildViewById(rootView, id);
            if (relIdentification == null) {
                break missingId;
            }

            id = R.id.relIdentifications;
            RelativeLayout relIdentifications = ViewBindings.findChildViewById(rootView, id);
            if (relIdentifications == null) {
                break missingId;
            }

            id = R.id.relNationality;
            RelativeLayout relNationality = ViewBindings.findChildViewById(rootView, id);
            if (relNationality == null) {
                break missingId;
            }

            id = R.id.relPassport;
            RelativeLayout relPassport = ViewBindings.findChildViewById(rootView, id);
            if (relPassport == null) {
                break missingId;
            }

            id = R.id.relPassportCountry;
            RelativeLayout relPassportCountry = ViewBindings.findChildViewById(rootView, id);
            if (relPassportCountry == null) {
                break missingId;
            }

            // The ScrollView is checked here, after views that may sit inside it. The checks
            // follow this list's order, not the layout's nesting.
            id = R.id.scrollPassenger;
            ScrollView scrollPassenger = ViewBindings.findChildViewById(rootView, id);
            if (scrollPassenger == null) {
                break missingId;
            }

            // The tables must exist but may be empty. bind does not look at their children.
            id = R.id.tblCompanies;
            TableLayout tblCompanies = ViewBindings.findChildViewById(rootView, id);
            if (tblCompanies == null) {
                break missingId;
            }

            id = R.id.tblFrequentFlyer;
            TableLayout tblFrequentFlyer = ViewBindings.findChildViewById(rootView, id);
            if (tblFrequentFlyer == null) {
                break missingId;
            }

            // The TextInputLayout lookups run before the EditText lookups further down. If a
            // wrapper and its edit text are both absent, the wrapper's id is the one reported.
            id = R.id.tlCountryIdentification;
            TextInputLayout tlCountryIdentification = ViewBindings.findChildViewById(rootView, id);
            if (tlCountryIdentification == null) {
                break missingId;
            }

            id = R.id.tlCountryPassport;
            TextInputLayout tlCountryPassport = ViewBindings.findChildViewById(rootView, id);
            if (tlCountryPassport == null) {
                break missingId;
            }

            id = R.id.tlDob;
            TextInputLayout tlDob = ViewBindings.findChildViewById(rootView, id);
            if (tlDob == null) {
                break missingId;
            }

            id = R.id.tlEmailAdd;
            TextInputLayout tlEmailAdd = ViewBindings.findChildViewById(rootView, id);
            if (tlEmailAdd == null) {
                break missingId;
            }

            id = R.id.tlFirstName;
            TextInputLayout tlFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tlFirstName == null) {
                break missingId;
            }

            id = R.id.tlIdExpiryDate;
            TextInputLayout tlIdExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tlIdExpiryDate == null) {
                break missingId;
            }

            id = R.id.tlIdNumber;
            TextInputLayout tlIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (tlIdNumber == null) {
                break missingId;
            }

            id = R.id.tlLastName;
            TextInputLayout tlLastName = ViewBindings.findChildViewById(rootView, id);
            if (tlLastName == null) {
                break missingId;
            }

            id = R.id.tlPassportExpiryDate;
            TextInputLayout tlPassportExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tlPassportExpiryDate == null) {
                break missingId;
            }

            id = R.id.tlPassportNumber;
            TextInputLayout tlPassportNumber = ViewBindings.findChildViewById(rootView, id);
            if (tlPassportNumber == null) {
                break missingId;
            }

            id = R.id.tlTitle;
            TextInputLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tlTitle == null) {
                break missingId;
            }

            // This is the appcompat Toolbar type. A view under this id that is not that class or a
            // subclass fails on assignment with a ClassCastException.
            id = R.id.toolbarHistory;
            Toolbar toolbarHistory = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHistory == null) {
                break missingId;
            }

            // The TextView lookups come next. Button and EditText extend TextView, so views of
            // those classes under these ids would also be accepted.
            id = R.id.tvwAccountOwnerLabel;
            TextView tvwAccountOwnerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwAccountOwnerLabel == null) {
                break missingId;
            }

            id = R.id.tvwAddIdentificationText;
            TextView tvwAddIdentificationText = ViewBindings.findChildViewById(rootView, id);
            if (tvwAddIdentificationText == null) {
                break missingId;
            }

            id = R.id.tvwAddMembership;
            TextView tvwAddMembership = ViewBindings.findChildViewById(rootView, id);
            if (tvwAddMembership == null) {
                break missingId;
            }

            id = R.id.tvwAddPassportText;
            TextView tvwAddPassportText = ViewBindings.findChildViewById(rootView, id);
            if (tvwAddPassportText == null) {
                break missingId;
            }

            id = R.id.tvwCompanyLabel;
            TextView tvwCompanyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwCompanyLabel == null) {
                break missingId;
            }

            id = R.id.tvwCorporateTieUpLabel;
            TextView tvwCorporateTieUpLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwCorporateTieUpLabel == null) {
                break missingId;
            }

            id = R.id.tvwCountry;
            TextView tvwCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvwCountry == null) {
                break missingId;
            }

            id = R.id.tvwErrorPassportAndId;
            TextView tvwErrorPassportAndId = ViewBindings.findChildViewById(rootView, id);
            if (tvwErrorPassportAndId == null) {
                break missingId;
            }

            id = R.id.tvwFrequentFlyerLabel;
            TextView tvwFrequentFlyerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwFrequentFlyerLabel == null) {
                break missingId;
            }

            id = R.id.tvwHijriDob;
            TextView tvwHijriDob = ViewBindings.findChildViewById(rootView, id);
            if (tvwHijriDob == null) {
                break missingId;
            }

            id = R.id.tvwHijriValueIdentification;
            TextView tvwHijriValueIdentification = ViewBindings.findChildViewById(rootView, id);
            if (tvwHijriValueIdentification == null) {
                break missingId;
            }

            id = R.id.tvwHijriValuePassport;
            TextView tvwHijriValuePassport = ViewBindings.findChildViewById(rootView, id);
            if (tvwHijriValuePassport == null) {
                break missingId;
            }

            id = R.id.tvwIdExpiringSoon;
            TextView tvwIdExpiringSoon = ViewBindings.findChildViewById(rootView, id);
            if (tvwIdExpiringSoon == null) {
                break missingId;
            }

            id = R.id.tvwIdentificationLabel;
            TextView tvwIdentificationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvwIdentificationLabel == null) {
                break missingId;
            }

            id = R.id.tvwNationality;
            TextView tvwNationality = ViewBindings.findChildViewById(rootView, id);
            if (tvwNationality == null) {
                break missingId;
            }

            id = R.id.tvwNationalityError;
            TextView tvwNationalityError = ViewBindings.findChildViewById(rootView, id);
            if (tvwNationalityError == null) {
                break missingId;
            }

            id = R.id.tvwPassengerActionTitle;
            TextView tvwPassengerActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwPassengerActionTitle == null) {
                break missingId;
            }

            id = R.id.tvwPassportExpiringSoon;
            TextView tvwPassportExpiringSoon = ViewBindings.findChildViewById(rootView, id);
            if (tvwPassportExpiringSoon == null) {
                break missingId;
            }

            // The EditText lookups come last among the typed views. An id holding a plain TextView
            // fails here with a ClassCastException rather than a break.
            id = R.id.txtCountryPassport;
            EditText txtCountryPassport = ViewBindings.findChildViewById(rootView, id);
            if (txtCountryPassport == null) {
                break missingId;
            }

            id = R.id.txtDob;
            EditText txtDob = ViewBindings.findChildViewById(rootView, id);
            if (txtDob == null) {
                break missingId;
            }

            id = R.id.txtEmailAddress;
            EditText txtEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtEmailAddress == null) {
                break missingId;
            }

            id = R.id.txtFirstName;
            EditText txtFirstName = ViewBindings.findChildViewById(rootView, id);
            if (txtFirstName == null) {
                break missingId;
            }

            id = R.id.txtIdCountryIssuing;
            EditText txtIdCountryIssuing = ViewBindings.findChildViewById(rootView, id);
            if (txtIdCountryIssuing == null) {
                break missingId;
            }

            id = R.id.txtIdExpiryDate;
            EditText txtIdExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (txtIdExpiryDate == null) {
                break missingId;
            }

            id = R.id.txtIdNumber;
            EditText txtIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtIdNumber == null) {
                break missingId;
            }

            id = R.id.txtLastName;
            EditText txtLastName = ViewBindings.findChildViewById(rootView, id);
            if (txtLastName == null) {
                break missingId;
            }

            id = R.id.txtPassportExpiryDate;
            EditText txtPassportExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (txtPassportExpiryDate == null) {
                break missingId;
            }

            id = R.id.txtPassportNumber;
            EditText txtPassportNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtPassportNumber == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            EditText txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // This is the last lookup. Reaching past its check means every required id was found
            // and the return below will run.
            id = R.id.vwBackground;
            View vwBackground = ViewBindings.findChildViewById(rootView, id);
            if (vwBackground == null) {
                break missingId;
            }

            // The root is cast a second time and passed together with activityNewPassenger, which
            // holds the same object. The argument list must keep the constructor's parameter
            // order, because many neighbours share a type and a swap would not be caught by the
            // compiler.
            return new ActivityNewPassengerBinding((RelativeLayout) rootView, activityNewPassenger,
                appBarPassengerDetails, btnBack, btnCloseID, btnClosePassport, btnHijriDob,
                btnIdExpiryHijri, btnPassportExpiryHijri, btnRemovePassenger, btnSavePassenger,
                btnScanPassport, btnUnlink, cardFrequentFlyer, cardPassenger, cardPassengerCompanies,
                cardPassengerIdentification, dropdownImageView, imgAddFrequentFlyerIcon,
                imgAddIdentificationIcon, imgAddPassportIcon, imgFlagCountryIssuing,
                imgFlagPassportCountry, lnrIdDateAndIssuing, lnrNames, lnrPassportDateAndIssuing,
                mLineNationality, relAddIdentification, relAddPassport, relCompaniesHeader,
                relCountryIssuingIdentification, relDob, relFrequentFlyerAdd, relIdentification,
                relIdentifications, relNationality, relPassport, relPassportCountry, scrollPassenger,
                tblCompanies, tblFrequentFlyer, tlCountryIdentification, tlCountryPassport, tlDob,
                tlEmailAdd, tlFirstName, tlIdExpiryDate, tlIdNumber, tlLastName, tlPassportExpiryDate,
                tlPassportNumber, tlTitle, toolbarHistory, tvwAccountOwnerLabel, tvwAddIdentificationText,
                tvwAddMembership, tvwAddPassportText, tvwCompanyLabel, tvwCorporateTieUpLabel,
                tvwCountry, tvwErrorPassportAndId, tvwFrequentFlyerLabel, tvwHijriDob,
                tvwHijriValueIdentification, tvwHijriValuePassport, tvwIdExpiringSoon,
                tvwIdentificationLabel, tvwNationality, tvwNationalityError, tvwPassengerActionTitle,
                tvwPassportExpiringSoon, txtCountryPassport, txtDob, txtEmailAddress, txtFirstName,
                txtIdCountryIssuing, txtIdExpiryDate, txtIdNumber, txtLastName, txtPassportExpiryDate,
                txtPassportNumber, txtTitle, vwBackground);
        }
        // This is reached only through a break. id still holds the failed lookup's value, and
        // getResourceName turns it into the package:type/entry form. For example, a missing tlDob
        // gives a name ending in :id/tlDob.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name, so callers see which view is
        // absent. No partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
