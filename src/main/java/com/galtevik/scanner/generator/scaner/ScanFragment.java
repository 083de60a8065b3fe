/*
 * Runs a live camera barcode scanner and a decoder for barcodes in images picked from the gallery,
 * and sends each code either to a search dialog with a saved history row or to ScanDetailActivity.
 * Camera decodes come from CodeScanner and are moved onto the UI thread. They are kept in the
 * result field and handed to setResult, at once for pro users or after an interstitial ad for
 * everyone else. The gallery path asks for storage permissions, opens the picker and applies the
 * same pro/ad rule in onActivityResult before checkPath decodes the image with the Firebase ML
 * barcode detector. Some formats are saved through writeDataBase, which numbers rows in an async
 * Realm transaction. The scanner is built in onCreateView, its preview starts in onResume and its
 * resources are released in onPause.
 */
package com.galtevik.scanner.generator.scaner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.Result;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.galtevik.scanner.generator.BaseFragment;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.dialog.CustomeWebView;
import com.galtevik.scanner.generator.firebaseAnalitics.AnaliticsAddEvent;
import com.galtevik.scanner.generator.models.ScanHistoryRes;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;
import com.galtevik.scanner.generator.utils.SettingsPageUtils;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import io.realm.Realm;

import java.io.IOException;
import java.util.List;

public class ScanFragment extends BaseFragment {

    /**
     * Built in initalize from onCreateView; onResume, onPause, the click handlers and checkPath
     * all read it, so they depend on onCreateView having run first.
     */
    private CodeScanner mCodeScanner;
    public static int PICK_IMAGE_FROM_CAMERA = 1010;
    /**
     * Passed to startActivityForResult in selectImageFromGallery and matched in onActivityResult
     * to pick out the picker's reply.
     */
    public static int PICK_IMAGE_FROM_GALLERY = 9090;
    /**
     * Latest camera decode, read by setResult; each new scan replaces it, and setResult expects it
     * to be non-null.
     */
    Result result;
    /**
     * Filled in by the view binding; bannerAdd calls loadAd on it, so the binding step must come
     * first.
     */
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Id chosen inside the Realm transaction in writeDataBase: the current maximum id plus one, or
     * 1 for an empty table.
     */
    int nextId;
    private InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        // Binding comes before bannerAdd because bannerAdd uses mAdView, which is only set once
        // the views are bound.
        bindView(view);
        initalize(view);
        bannerAdd();
        AnaliticsAddEvent.newInstance(getContext()).addEvent("scanner", "ScannerFragment");
        // Pro users get the banner set to GONE so it takes no layout space, but bannerAdd above
        // has already asked it to load an ad for every user.
        view.findViewById(R.id.adView).setVisibility(AppSharedPreference.getInstance(getContext()).isPro() ? View.GONE : View.VISIBLE);
        return view;
    }

    private void initalize(View view) {

        CodeScannerView scannerView = view.findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(getActivity(), scannerView);
        // CodeScanner reports decodes off the main thread, so the handler posts its work to the UI
        // thread before touching dialogs or starting activities.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Any progress dialog left from an earlier step is closed before the
                        // fetching dialog opens.
                        ProgressHelper.dismiss();
                        ProgressHelper.showDialog(getContext(), getString(R.string.featching));

                        // Vibration and ringtone helpers run on every decode, before the pro/ad
                        // branch.
                        SettingsPageUtils.vibrate(getActivity());
                        SettingsPageUtils.setRingToneSound(getActivity());
                        // Stored here because, for non-pro users, setResult runs later from
                        // onAdClosed or onAdFailedToLoad rather than in this call.
                        ScanFragment.this.result = result;
                        // Pro users skip the ad: the dialog just opened is closed again and the
                        // result is handled at once.
                        if (AppSharedPreference.getInstance(getContext()).isPro()) {
                            ProgressHelper.dismiss();
                            setResult();
                        } else {
                            // The listener does nothing and nothing waits for initialization to
                            // finish; the ad request below is sent straight away.
                            MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                                @Override
                                public void onInitializationComplete(InitializationStatus initializationStatus) {
                                }
                            });
                            // For non-pro users the result is delivered after the interstitial
                            // has been shown and closed, or at once when it fails to load. The
                            // progress dialog is dismissed when the ad loads or fails.
                            InterstitialAd mInterstitialAd = new InterstitialAd(getContext());
                            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    ProgressHelper.dismiss();
                                    // The ad is shown only once it has loaded; closing it fires
                                    // onAdClosed, which then delivers the stored result.
                                    mInterstitialAd.show();
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    ProgressHelper.dismiss();
                                    // A failed ad load still delivers the result, so a scan is
                                    // never lost just because no ad was served.
                                    setResult();
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    setResult();
                                }
                            });

                        }
                    }
                });

            }
        });
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the camera view restarts the preview, for example after checkPath has
                // stopped it.
                mCodeScanner.startPreview();
            }
        });
        CrystalSeekbar seekbar = view.findViewById(R.id.rangeSeekbar1);
        seekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
            @Override
            public void valueChanged(Number number) {
                // The seekbar value is truncated to an int and used directly as the zoom level;
                // for example, 3.7 becomes zoom 3.
                mCodeScanner.setZoom(number.intValue());
            }
        });
    }

    /**
     * Routes the stored result by the name of its ZXing barcode format. EAN_13 and UPC_A open a
     * search dialog for the decoded text and save a history row typed "16" or "15". Any other
     * format opens ScanDetailActivity with the format name and text and saves nothing here.
     */
    private void setResult() {
        if (result.getBarcodeFormat().name().equals("EAN_13")) {
            CustomeWebView.newInstance("https://www.google.com/search?q=" + result.getText()).show(getChildFragmentManager(), "dialog");
            ScanHistoryRes model = new ScanHistoryRes();
            // The product code and result keep the raw text; the search field gets a lower-cased
            // copy, so "AbC12" is stored as "abc12".
            model.setProductCode(result.getText());
            model.setSearch(result.getText().toLowerCase());
            model.setResult(result.getText());
            // writeDataBase also closes the progress dialog when its transaction finishes, whether
            // it succeeds or fails.
            writeDataBase(model, "16");
        } else if (result.getBarcodeFormat().name().equals("UPC_A")) {
            CustomeWebView.newInstance("https://www.google.com/search?q=" + result.getText()).show(getChildFragmentManager(), "dialog");
            ScanHistoryRes model = new ScanHistoryRes();
            model.setProductCode(result.getText());
            model.setSearch(result.getText().toLowerCase());
            model.setResult(result.getText());
            writeDataBase(model, "15");
        } else {
            // page_type "1" marks this as a scan. With FLAG_ACTIVITY_CLEAR_TOP, an existing
            // ScanDetailActivity in the task has the activities above it cleared instead of a new
            // copy being stacked on top.
            startActivity(new Intent(getContext(), ScanDetailActivity.class).putExtra("type", result.getBarcodeFormat().name()).putExtra("result", result.getText()).putExtra("page_type", "1").addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
            Log.e("containt", result.toString() + " Formate " + result.getBarcodeFormat().name());
        }
    }

    /**
     * Starts the Mobile Ads SDK and requests a banner for mAdView; it runs on every onCreateView,
     * whatever the pro status.
     */
    private void bannerAdd() {
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Banner Ads
        mAdView.loadAd(adRequest);
    }

    /**
     * The icon's selected state is the only record of the flash. Each tap flips it and sets the
     * flash to match, so selected means the flash is on.
     */
    @OnClick(R.id.iv_flash)
    void setFlashLight(View view) {
        if (view.isSelected()) {
            view.setSelected(false);
            mCodeScanner.setFlashEnabled(false);
        } else {
            view.setSelected(true);
            mCodeScanner.setFlashEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is held only while the fragment is resumed; this start pairs with
        // releaseResources in onPause.
        mCodeScanner.startPreview();
    }

    @Override
    public void onPause() {
        // Resources are freed on every pause, which is why onResume must start the preview again.
        mCodeScanner.releaseResources();
        super.onPause();
    }

    @OnClick(R.id.iv_choose_image)
    void chooseImageFromGallery() {
        // Asks for read and write storage permissions. The picker opens only when every permission
        // is granted; otherwise the tap does nothing.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    selectImageFromGallery();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the request without a custom explanation lets the system permission
                // dialog appear again.
                token.continuePermissionRequest();
            }
        }).check();
    }

    public void selectImageFromGallery() {

        // The picked image's content URI comes back in the Intent's data, delivered to
        // onActivityResult under PICK_IMAGE_FROM_GALLERY.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, PICK_IMAGE_FROM_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, so data is only read when the
        // picker returned RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE_FROM_GALLERY) {
            Log.d("path---", Helper.getRealPathForImagesURI(data.getData(), getActivity()));
            ProgressHelper.dismiss();
            ProgressHelper.showDialog(getContext(), getString(R.string.featching));
            // This is the same ad gate as the camera path: non-pro users see the interstitial
            // before the image is decoded, which starts at once when the ad fails to load.
            if (AppSharedPreference.getInstance(getContext()).isPro()) {
                // Pro users decode at once; checkPath shows its own progress dialog again while
                // the detector runs.
                ProgressHelper.dismiss();
                checkPath(data.getData());
            } else {
                MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // Local ad object used only for this pick; the listener reads data from the
                // enclosing method to reach the image URI.
                InterstitialAd mInterstitialAd = new InterstitialAd(getContext());
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        ProgressHelper.dismiss();
                        mInterstitialAd.show();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // checkPath opens a progress dialog itself, so decoding starts straight
                        // away when no ad can be shown.
                        checkPath(data.getData());
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        checkPath(data.getData());
                    }
                });
            }
        }
    }

    /**
     * Decodes barcodes from the image at path. The camera preview is stopped first and started
     * again after each barcode is handled, on detection failure, or when the file cannot be read.
     * An empty result only shows a toast.
     */
    private void checkPath(Uri path) {
        ProgressHelper.showDialog(getContext(), getResources().getString(R.string.featching));
        mCodeScanner.stopPreview();
        FirebaseVisionImage image;
        try {
            // Throws IOException when the URI cannot be opened or read, which the catch below
            // handles by closing the dialog and restarting the preview.
            image = FirebaseVisionImage.fromFilePath(getActivity(), path);
            FirebaseVisionBarcodeDetector detector = FirebaseVision.getInstance().getVisionBarcodeDetector();
            // Detection runs asynchronously and returns a Task; the success and failure listeners
            // then run on the main thread, so they can update the UI.
            detector.detectInImage(image)
                    .addOnSuccessListener(new OnSuccessListener<List<FirebaseVisionBarcode>>() {
                        @Override
                        public void onSuccess(List<FirebaseVisionBarcode> barcodes) {
                            ProgressHelper.dismiss();
                            if (barcodes.isEmpty()) {
                                showToast(getString(R.string.cound_not_find_any_informate));
                            } else {
                                // Every detected barcode is handled in turn, so an image with two
                                // codes opens two dialogs or activities.
                                for (FirebaseVisionBarcode barcode :
                                        barcodes) {
                                    // The switch is keyed on the value type reported for the
                                    // barcode, and it is logged before the branch is chosen.
                                    int valueType = barcode.getValueType();
                                    Log.e("value", "" + valueType);
                                    switch (valueType) {
                                        case FirebaseVisionBarcode.FORMAT_UPC_E:
                                        case FirebaseVisionBarcode.FORMAT_UPC_A:
                                            // These cases open a book-lookup page built from the
                                            // raw value and save the row with type "16".
                                            CustomeWebView.newInstance("https://books.google.co.in/books?vid=isbn" + barcode.getRawValue() + "&redir_esc=y").show(getChildFragmentManager(), "dialog");
                                            ScanHistoryRes upcModel = new ScanHistoryRes();
                                            upcModel.setProductCode(barcode.getRawValue());
                                            upcModel.setSearch(barcode.getRawValue().toLowerCase());
                                            upcModel.setResult(barcode.getRawValue());
                                            writeDataBase(upcModel, "16");
                                            break;
                                        case FirebaseVisionBarcode.FORMAT_EAN_13:
                                            CustomeWebView.newInstance("https://books.google.co.in/books?vid=isbn" + barcode.getRawValue() + "&redir_esc=y").show(getChildFragmentManager(), "dialog");
                                            ScanHistoryRes ean13Model = new ScanHistoryRes();
                                            ean13Model.setProductCode(barcode.getRawValue());
                                            ean13Model.setSearch(barcode.getRawValue().toLowerCase());
                                            ean13Model.setResult(barcode.getRawValue());
                                            writeDataBase(ean13Model, "15");
                                        case FirebaseVisionBarcode.TYPE_PRODUCT:
                                            CustomeWebView.newInstance("https://books.google.co.in/books?vid=isbn" + barcode.getRawValue() + "&redir_esc=y").show(getChildFragmentManager(), "dialog");
                                            ScanHistoryRes productModel = new ScanHistoryRes();
                                            productModel.setProductCode(barcode.getRawValue());
                                            productModel.setSearch(barcode.getRawValue().toLowerCase());
                                            productModel.setResult(barcode.getRawValue());
                                            writeDataBase(productModel, "15");
                                            break;
                                        // ISBN values open a web search for the raw value and save
                                        // the row with type "16".
                                        case FirebaseVisionBarcode.TYPE_ISBN:
                                            CustomeWebView.newInstance("https://www.google.com/search?q=" + barcode.getRawValue()).show(getChildFragmentManager(), "dialog");
                                            ScanHistoryRes isbnModel = new ScanHistoryRes();
                                            isbnModel.setProductCode(barcode.getRawValue());
                                            isbnModel.setSearch(barcode.getRawValue().toLowerCase());
                                            isbnModel.setResult(barcode.getRawValue());
                                            writeDataBase(isbnModel, "16");
                                            break;
                                        default:
                                            // Other values open ScanDetailActivity with type "40".
                                            // The result extra is the image's resolved file path,
                                            // not the decoded barcode value.
                                            startActivity(new Intent(getContext(), ScanDetailActivity.class).putExtra("type", "40").putExtra("result", Helper.getRealPathForImagesURI(path, getActivity())).putExtra("page_type", "1").
                                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    }
                                    // Restarted once per barcode in the loop, so the preview is
                                    // running again when the list has been processed.
                                    mCodeScanner.startPreview();
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.e("onFailure", e.toString());
                            // Detection failures are logged only; the user gets no message, and
                            // the preview and dialog are restored.
                            mCodeScanner.startPreview();
                            ProgressHelper.dismiss();
                        }
                    });

        } catch (IOException e) {
            e.printStackTrace();
            ProgressHelper.dismiss();
            mCodeScanner.startPreview();
        }

    }

    /**
     * Saves model with a new id, a creation time and the given type in an async Realm transaction.
     * The id is the current maximum plus one, read inside the same transaction: with ids 1 to 7
     * stored, the new row gets 8.
     */
    private void writeDataBase(ScanHistoryRes model, String type) {
        // This instance belongs to the calling thread and is closed in whichever callback runs;
        // execute receives a separate background instance as its parameter.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // max returns null when the table has no rows, which the check below turns into id
                // 1.
                Number currentIdNum = realm.where(ScanHistoryRes.class).max("id");

                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }
                model.setId(nextId);
                Log.e("CreatedDate", Helper.toDate().toString());
                model.setCreatedAt(Helper.toDate());
                model.setType(type);
                // Because the id is one above the current maximum, insertOrUpdate always adds a
                // new row here and never replaces an existing one.
                realm.insertOrUpdate(model);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Both outcomes close the progress dialog and the Realm instance. Only an error
                // shows a toast.
                ProgressHelper.dismiss();
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                ProgressHelper.dismiss();
                realm.close();
                // Only failures reach the user, as a generic toast; the error itself goes to the
                // log.
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }
}
