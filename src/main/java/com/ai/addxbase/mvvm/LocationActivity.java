/*
 * Shows a form for creating or editing a saved location: a name, a street detail, and four address
 * parts (country, state, city, district) that live in fields and are drawn by updateLocation. The
 * intent extra LOCATION_ACTIVITY_FLAG sets the mode. Mode 2 loads an existing LocationBean into
 * the form and shows a delete button; any other value starts an empty form. Saving sends an update
 * or a create request through DeviceLocationCore, chosen by mode. Leaving with unsaved input asks
 * for confirmation first. Locating checks permissions, then picks a network or GPS provider,
 * registers a listener and posts a delayed task on the find button; onDestroy undoes both.
 */
package com.ai.addxbase.mvvm;

import util.ToastUtils;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belvovia.common.steps.PageStep;
import com.belvovia.common.utils.ActivityStartUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtil;
import com.belvovia.common.utils.TextHelper;
import com.ai.addx.model.LocationBean;
import com.ai.addx.model.request.LocationEntry;
import com.ai.addx.model.request.UpdateLocationEntry;
import com.ai.addxbase.DeviceLocationCore;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.R;
import com.ai.addxbase.view.NotificationDialog;
import com.ai.addxvideo.addxvideoplay.PageStepCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Locale;

/**
 * Handles clicks for the find, info and delete views through its own onClick, which initListener
 * registers on each of them.
 */
public class LocationActivity extends BaseToolBarActivity {

    private EditText nameEdit;
    private TextInputLayout nameInputLayout;
    private LinearLayout findLocationButton;
    private TextView findLocationText;
    private TextView deleteButton;
    private TextView districtView;
    private TextView countryView;
    private TextView provinceView;
    private TextView cityView;
    EditText detailEdit;
    /**
     * Any mode other than 2 is treated as creating a new location.
     */
    public static final int DEFAULT_MODE = 0;
    LocationManager mLocationManager;
    Locale savedLocale;
    LocationBean locationBean;
    /**
     * Set once in setupStatusBar from the intent and read by the toolbar, the form setup and
     * saveLocation.
     */
    int locationMode = DEFAULT_MODE;
    private LinearLayout locationInfoLayout;
    /**
     * This field and country, state and district hold the current address parts; null or empty
     * means unset and shows a placeholder.
     */
    private String city;
    private String country;
    private String state;
    String district;
    /**
     * Reset to null at the start of each locating run in startLocating.
     */
    Location mLocation;
    private LocationListener mLocationListener;
    /**
     * The delayed task from the latest startLocating call; onDestroy removes it from the button.
     */
    private Runnable taskRunnable;
    boolean isFlowRegister;

    public LocationActivity() {
        Locale.US.getCountry();
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_location;
    }

    @Override
    protected final void setupStatusBar(Bundle savedInstanceState) {
        super.setupStatusBar(savedInstanceState);
        // When the extra is absent, the mode falls back to DEFAULT_MODE (0), which means create.
        locationMode = getIntent().getIntExtra("LOCATION_ACTIVITY_FLAG", DEFAULT_MODE);
        // mode 2 edits an existing location passed in the intent
        if (locationMode == 2) {
            // The bean may be null if the extra is missing; initData checks for null before
            // filling the form.
            locationBean = (LocationBean) getIntent().getSerializableExtra("LOCATION_BEAN");
        }
    }

    @Override
    protected final void initData() {
        getMyToolBar().setTitle(R.string.location_setting);
        // In edit mode the form is compared with the original bean; in create mode any non-empty
        // input counts as unsaved. Either case opens the leave dialog, otherwise the screen
        // finishes.
        getMyToolBar().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationMode == 2) {
                    if (hasLocationChanged(LocationActivity.this)) {
                        confirmLeave(LocationActivity.this);
                    } else {
                        finish();
                    }
                } else {
                    if (hasInputContent(LocationActivity.this)) {
                        confirmLeave(LocationActivity.this);
                    } else {
                        finish();
                    }
                }

            }
        });
        // Done always saves with isAdjustTime false.
        getMyToolBar().setRightText(R.string.done).setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLocation(LocationActivity.this, false);
            }
        });
        nameEdit = findViewById(R.id.text_input_edit_text_location_name);
        nameInputLayout = findViewById(R.id.text_input_layout_location_name);
        countryView = findViewById(R.id.tv_country);
        findLocationButton = findViewById(R.id.ll_find_location);
        findLocationText = findViewById(R.id.tv_find_location);
        provinceView = findViewById(R.id.province_region);
        locationInfoLayout = findViewById(R.id.ll_location_info);
        deleteButton = findViewById(R.id.tv_delete_location);
        cityView = findViewById(R.id.tv_city);
        districtView = findViewById(R.id.tv_district_country);
        detailEdit = findViewById(R.id.text_input_edit_text_location_detail);
        // Emoji input is blocked in both free-text fields.
        TextHelper.disableEmoji(nameEdit);
        TextHelper.disableEmoji(detailEdit);
        if (locationMode == 2) {
            deleteButton.setVisibility(View.VISIBLE);
            if (locationBean != null) {
                // updateLocation both stores the parts in fields and draws them, so
                // hasLocationChanged starts out comparing equal values.
                updateLocation(locationBean.getCountry(), locationBean.getState(), locationBean.getCity(), locationBean.getDistrict());
                detailEdit.setText(locationBean.getStreetAddress1());
                nameEdit.setText(locationBean.getLocationName());
            }
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void initListener() {
        // One listener, the activity itself, serves all three views; onClick sorts them by view
        // id.
        findLocationButton.setOnClickListener(this);
        locationInfoLayout.setOnClickListener(this);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the name clears the "name required" error that saveLocation may have
                // set.
                nameInputLayout.setError(null);
            }
        });
        deleteButton.setOnClickListener(this);
    }

    /**
     * Any locale whose country differs from China's is replaced by Locale.US. For example,
     * Locale.GERMANY geocodes as en_US, while zh_CN is kept. At most one result is requested. Null
     * is returned when the geocoder throws or finds nothing. The locale must not be null, since
     * its country is read first.
     */
    public Address getAddress(double lat, double lng, Locale locale) {
        if (!locale.getCountry().equals(Locale.CHINA.getCountry())) {
            locale = Locale.US;
        }
        Geocoder geocoder = new Geocoder(this, locale);
        List<Address> addList = null;

        try {
            addList = geocoder.getFromLocation(lat, lng, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Address address = null;
        if (addList != null && addList.size() != 0) {
            address = addList.get(0);
        }

        return address;
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK is handled. It shows EXTRA_COUNTRY_NAME_EN in
        // countryView but leaves the country field as it was, so saving and change checks still
        // use that field.
        if (3 == requestCode) {
            if (resultCode == RESULT_OK) {
                String countryNameEn = data.getStringExtra("EXTRA_COUNTRY_NAME_EN");
                countryView.setText(countryNameEn);
            }
        }
    }

    @Override
    public String getToolBarTitle() {
        // The title comes from setTitle in initData instead.
        return null;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_find_location) {


            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // Holding either fine or coarse location is enough to go on.
            boolean hasPermission = ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                // Permissions are requested with code 2, and this tap ends without locating.
                ActivityCompat.requestPermissions(getActivity(), permissions, 2);
                return;
            }
            // With a permission held, a permission page step runs for the same pair; its result
            // goes to a PageStepCallback built with this activity and 3.
            new app.permission.PermissionPageStep(this)
                    .setRequestedPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
                    .setRationaleMessage(R.string.location_permission_tips)
                    .setSettingsMessage(R.string.location_permission_tips)
                    .setTitleMessage(R.string.location_permission)
                    .setGuideDesc(R.string.location)
                    .setGuideIcon(R.mipmap.permission_location)
                    .execute(new PageStepCallback(this, 3));
        } else if (i == R.id.ll_location_info) {
            // the info row itself has no click action
        } else if (i == R.id.tv_delete_location) {
            // The flag defaults to false. When true, the dialog only informs the user and no
            // delete is offered.
            boolean isLastLocation = getIntent().getBooleanExtra("IS_LAST_POSITION", false);
            if (isLastLocation) {
                NotificationDialog notificationDialog = new NotificationDialog(getContext());
                notificationDialog.setMessage(R.string.is_last_location);
                notificationDialog.setBtnText(R.string.got_it);
                notificationDialog.show();
                notificationDialog.setOnButtonClickedListener(new NotificationDialogDismissListener(notificationDialog));
            } else {
                // The positive button's listener holds this activity; cancel only dismisses.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext()).setTitle(R.string.sure_to_delete_location)
                        .setNegativeButton(R.string.cancel, new DialogDismissListener())
                        .setPositiveButton(R.string.confirm, new LocationConfirmListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
                // Button colours are set after show(), since the dialog's buttons are only
                // available once it has been shown.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialog_button_red));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dialog_button_black));
            }

        }
    }

    @Override
    protected final void onDestroy() {
        // The listener is created lazily in startLocating, so updates are removed only if locating
        // ever began.
        if (mLocationManager != null && mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        // Drops the pending delayed task so it cannot run after the activity is gone.
        findLocationButton.removeCallbacks(taskRunnable);
        super.onDestroy();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Re-read on each resume so a language choice changed elsewhere is picked up.
        savedLocale = LanguageUtils.getSupportLocalBySaveLocal();
        isFlowRegister = getIntent().getBooleanExtra("EXTRA_IS_FLOW_REGISTER", false);
        (savedLocale != null ? savedLocale : Locale.US).getLanguage();
    }

    /**
     * Builds an implicit intent that only this app's package can receive. It carries the location
     * id, the flow-register flag and the device serial number.
     */
    public void toSetWifiActivity(Context context, int locationId, String sn, boolean isAdjustTime, boolean isFlowRegister) {
        Intent intent = new Intent();
        intent.setAction("action.CHOOSE_WIFI_ACTIVITY");
        intent.setPackage(context.getPackageName());
        intent.putExtra("LOCATION_ID", locationId);
        intent.putExtra("EXTRA_IS_FLOW_REGISTER", isFlowRegister);
        intent.putExtra("DEVICE_SERIAL_NO", sn);
        ActivityStartUtils.startActivity(context, intent);
    }

    /**
     * Each part is handled the same way: non-empty text is shown in the black text colour, and
     * null or empty shows a placeholder string in the title colour. For example, country "US" with
     * state null shows "US" and the province_region placeholder.
     */
    public void updateLocation(String country, String state, String city, String district) {
        this.country = country;
        this.state = state;
        this.city = city;
        this.district = district;
        int color = getResources().getColor(R.color.subject_title_color);
        int subjectColor = getResources().getColor(R.color.text_color_black);
        if (!TextUtils.isEmpty(country)) {
            countryView.setText(country);
            countryView.setTextColor(subjectColor);
        } else {
            countryView.setTextColor(color);
            countryView.setText(R.string.country_region);
        }
        if (!TextUtils.isEmpty(state)) {
            provinceView.setText(state);
            provinceView.setTextColor(subjectColor);
        } else {
            provinceView.setTextColor(color);
            provinceView.setText(R.string.province_region);
        }
        if (!TextUtils.isEmpty(city)) {
            cityView.setText(city);
            cityView.setTextColor(subjectColor);
        } else {
            cityView.setTextColor(color);
            cityView.setText(R.string.city);
        }
        if (!TextUtils.isEmpty(district)) {
            districtView.setText(district);
            districtView.setTextColor(subjectColor);
        } else {
            districtView.setTextColor(color);
            districtView.setText(R.string.district_country);
        }

    }

    /**
     * While locating, the button is disabled so a second run cannot start over the first.
     */
    final void setLocatingState(boolean locating) {
        if (locating) {
            findLocationButton.setEnabled(false);
            findLocationText.setText(getString(R.string.locating));
        } else {
            findLocationButton.setEnabled(true);
            findLocationText.setText(getString(R.string.location_2));
        }
    }

    static void deleteLocation(LocationActivity activity) {
        // Deletes by the bean's id; the outcome goes to LocationDeleteCallback with this activity.
        DeviceLocationCore.Companion.getInstance().deleteUserDeviceLocation(activity.locationBean.getId(), new LocationDeleteCallback(activity));
    }

    /**
     * The yes and no listeners both keep a reference to the activity to act on it.
     */
    static void confirmLeave(LocationActivity locationActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(locationActivity.getContext());
        builder.setMessage(locationActivity.getResources().getString(R.string.location_not_save));

        builder.setPositiveButton(locationActivity.getResources().getString(R.string.yes), new LocationDialogConfirmListener(locationActivity));

        builder.setNegativeButton(locationActivity.getResources().getString(R.string.no), new LocationCancelListener(locationActivity));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    static void saveLocation(LocationActivity activity, boolean isAdjustTime) {
        // Any earlier error is cleared before validating again.
        activity.nameInputLayout.setError(null);
        boolean connected = NetworkUtil.isConnected(activity);
        // When offline, the save returns with no message and no request.
        if (!connected) {
            return;
        }
        // An empty name only sets the error; nothing is sent.
        if (TextUtils.isEmpty(activity.nameEdit.getText())) {
            activity.nameInputLayout.setError(activity.getString(R.string.location_name_required));
        } else if (activity.locationMode == 2) {
            // Edit mode sends the bean's admin id and id with the current form values. Address
            // parts may be null if never set.
            UpdateLocationEntry entry = new UpdateLocationEntry();
            entry.setAdminId(activity.locationBean.getAdminId());
            entry.setId(activity.locationBean.getId());
            entry.setCity(activity.city);
            entry.setLocationName(activity.nameEdit.getText().toString());
            entry.setStreetAddress1(activity.detailEdit.getText().toString());
            entry.setState(activity.state);
            entry.setCountry(activity.country);
            entry.setDistrict(activity.district);
            DeviceLocationCore.Companion.getInstance().updateUserDeviceLocation(entry, new LocationSaveCallback(activity));
        } else {
            // Create mode sends no id; the callback also receives isAdjustTime.
            LocationEntry entry = new LocationEntry();
            entry.setCity(activity.city);
            entry.setLocationName(activity.nameEdit.getText().toString());
            entry.setStreetAddress1(activity.detailEdit.getText().toString());
            entry.setState(activity.state);
            entry.setCountry(activity.country);
            entry.setDistrict(activity.district);
            DeviceLocationCore.Companion.getInstance().createUserDeviceLocation(entry, new LocationBeanCallback(activity, isAdjustTime));
        }
    }

    /**
     * Returns true when any of the six inputs is non-empty; for example, only a street detail
     * typed is enough.
     */
    static boolean hasInputContent(LocationActivity activity) {
        return !(TextUtils.isEmpty(activity.nameEdit.getText()) && TextUtils.isEmpty(activity.country)
                && TextUtils.isEmpty(activity.state) && TextUtils.isEmpty(activity.city)
                && TextUtils.isEmpty(activity.district) && TextUtils.isEmpty(activity.detailEdit.getText()));
    }

    /**
     * Returns false only when all six values match the bean. TextUtils.equals compares text
     * content, so "Home" in the field equals "Home" in the bean. Two nulls are equal, but null and
     * "" are not.
     */
    static boolean hasLocationChanged(LocationActivity activity) {
        return !(TextUtils.equals(activity.locationBean.getLocationName(), activity.nameEdit.getText())
                && TextUtils.equals(activity.locationBean.getCountry(), activity.country)
                && TextUtils.equals(activity.locationBean.getState(), activity.state)
                && TextUtils.equals(activity.locationBean.getCity(), activity.city)
                && TextUtils.equals(activity.locationBean.getDistrict(), activity.district)
                && TextUtils.equals(activity.locationBean.getStreetAddress1(), activity.detailEdit.getText()));
    }

    /**
     * A Failed step result does nothing. Otherwise the network provider is used if it exists and
     * is enabled, then GPS. If neither is usable, a toast is shown and the method returns. For
     * example, with network off and GPS on, GPS is used.
     */
    public static void startLocating(LocationActivity activity, PageStep.PageStepResult result) {
        if (result != PageStep.PageStepResult.Failed) {
            activity.mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            LocationProvider provider = activity.mLocationManager.getProvider(LocationManager.NETWORK_PROVIDER);
            if (provider == null || !activity.mLocationManager.isProviderEnabled(provider.getName())) {
                provider = activity.mLocationManager.getProvider(LocationManager.GPS_PROVIDER);
                if (provider == null || !activity.mLocationManager.isProviderEnabled(provider.getName())) {
                    ToastUtils.showShort(R.string.please_open_location_service);
                    return;
                }
            }
            LogUtils.e("provider", provider.getName());
            activity.mLocation = null;
            // The listener is reused across runs, so the one onDestroy removes is the one
            // registered.
            if (activity.mLocationListener == null) {
                activity.mLocationListener = new LocationUpdateListener(activity);
            }
            // The button is disabled, then a new 6000 ms task is posted on it; each run replaces
            // taskRunnable.
            activity.setLocatingState(true);
            activity.taskRunnable = new AddressLookupTask(activity);
            activity.findLocationButton.postDelayed(activity.taskRunnable, 6000);
            // Asks for updates at least 2000 ms apart with no minimum distance. A null looper
            // makes callbacks arrive on the calling thread's looper.
            activity.mLocationManager.requestLocationUpdates(provider.getName(), 2000, 0, activity.mLocationListener, null);
        }
    }
}
