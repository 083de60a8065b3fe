/*
 * Shows a bottom sheet where the user picks one filter for a history list and passes it to the
 * parent fragment through MyFilter. The filter can be a result type from a horizontal list, today,
 * yesterday, or a start and end date. newInstance stores the page type and any earlier filter
 * values as arguments; onViewCreated reads them back, fills the type list and shows that earlier
 * choice again. Each pick first calls clearData, so tDay, yDay, type/createdType and the date
 * texts hold one kind of filter at a time, though the two range ends keep each other. Done sends
 * the first filled filter, checked as today, yesterday, date range, then type.
 */
package com.galtevik.scanner.generator.history;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.history.adapter_holder.ResultTypeAdapter;
import com.galtevik.scanner.generator.interfaces.IRecyclerItemClickListener;
import com.galtevik.scanner.generator.interfaces.MyFilter;
import com.galtevik.scanner.generator.models.ResultType;
import com.galtevik.scanner.generator.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends BottomSheetDialogFragment implements IRecyclerItemClickListener {

    @BindView(R.id.rec_result)
    RecyclerView recyclerView;
    @BindView(R.id.tv_today)
    TextView today;
    @BindView(R.id.tv_yesterday)
    TextView yesterday;
    @BindView(R.id.li_start_date)
    LinearLayout startDate;
    @BindView(R.id.li_end_date)
    LinearLayout endDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    /**
     * The tapped type's item.toString() and its crId, both empty when no type is chosen; any date
     * pick clears them.
     */
    String type = "";
    String createdType = "";
    /**
     * At most one of tDay and yDay is non-empty after a pick. sDate and eDate only seed the
     * initial range; a range the user picks lives in tvStartDate and tvEndDate.
     */
    String tDay = "";
    String yDay = "";
    String sDate = "";
    String eDate = "";

    ResultTypeAdapter adapter;
    List<ResultType> resultTypes;

    /**
     * These argument keys are the ones onViewCreated and setDefaultData read back; a pageType of
     * "2" restores the type as a created type.
     */
    public static FilterDialog newInstance(String pageType, String type, String tDay, String yDay, String sDate, String eDate) {
        FilterDialog fragment = new FilterDialog();
        Bundle bundle = new Bundle();
        bundle.putString("pageType", pageType);
        bundle.putString("type", type);
        bundle.putString("today", tDay);
        bundle.putString("yesterday", yDay);
        bundle.putString("startDate", sDate);
        bundle.putString("endDate", eDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FilterDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the no-title style and theme
        // to take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.dialog_theme);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
        View view = inflater.inflate(R.layout.filter_layout, container, false);
        // Binding fills the view fields and click handlers through FilterDialog_ViewBinding, and
        // every later method relies on those fields.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setRecyclerView must come first because addResultData hands the list to the adapter it
        // creates. The arguments must be read before addResultData, whose last step,
        // setDefaultData, uses them.
        setRecyclerView();
        resultTypes = new ArrayList<>();

        type = getArguments().getString("type");
        tDay = getArguments().getString("today");
        yDay = getArguments().getString("yesterday");
        sDate = getArguments().getString("startDate");
        eDate = getArguments().getString("endDate");

        addResultData();

    }


    private void addResultData(){
        // Entries are shown in the strip in the order they are added here.
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.text_color), getString(R.string.text),"1","1"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.web_color),getString(R.string.url),"6","2"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.phone_color),getString(R.string.phone),"7","3"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.contact_color_icon),getString(R.string.contact),"9","4"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.email_color),getString(R.string.email),"8","5"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.sms_color),getString(R.string.sms),"10","6"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.location_color),getString(R.string.location),"11","7"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.calendar_color),getString(R.string.calendar),"12","8"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.wifi_icon),getString(R.string.wi_fi),"13","9"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.facebook_color),getString(R.string.facebook),"5","10"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.insta_color),getString(R.string.instagram),"4","11"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.spotify_color),getString(R.string.spotify),"3","12"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.viber),getString(R.string.viber),"1","13"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.twiter_color),getString(R.string.twitter),"2","17"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.whatsapp_color),getString(R.string.whatsapp),"14","14"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.item_product_color),getString(R.string.item_product),"15","15"));
        resultTypes.add(new ResultType(getResources().getDrawable(R.drawable.isbn_color),getString(R.string.isbn),"16","16"));

        // setDefaultData comes after the list is in the adapter, so setType or setCratedType acts
        // on a filled adapter.
        adapter.addList(resultTypes);

        setDefaultData();
    }

    private void setDefaultData() {
        // Only the first filled value is restored, in the order type, today, yesterday, range. For
        // example, an empty type with tDay set selects the today view and leaves the rest blank.
        // Both range ends must be non-empty for either to show.
        if (!TextUtils.isEmpty(type)) {
            if (getArguments().getString("pageType").equals("2")) {
                // For page type "2" the type is also copied into createdType, so pressing Done
                // unchanged sends it in both the first and last slots of onFilterApply.
                adapter.setCratedType(createdType = type);
            } else {
                adapter.setType(type);
            }
        } else if (!TextUtils.isEmpty(tDay)) {
            today.setSelected(true);
            yesterday.setSelected(false);
        } else if (!TextUtils.isEmpty(yDay)) {
            today.setSelected(false);
            yesterday.setSelected(true);
        } else if (!TextUtils.isEmpty(sDate) && !TextUtils.isEmpty(eDate)) {
            tvStartDate.setText(sDate);
            tvEndDate.setText(eDate);
        }
    }

    private void setRecyclerView() {
        // The dialog passes itself as the adapter's listener, so taps on type items arrive in
        // itemClickListener.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        adapter = new ResultTypeAdapter(this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * clearData deselects all four date views and empties both date texts, so setSelected(true)
     * must come after it. Picking one end of the range puts back the date chosen for the other.
     */
    @OnClick({R.id.li_start_date, R.id.li_end_date, R.id.tv_today, R.id.tv_yesterday})
    void setBtn(View view){
        // Read before clearData empties them.
        String start = tvStartDate.getText().toString(), end = tvEndDate.getText().toString();
        clearData();
        adapter.setSelectedFalse();
        view.setSelected(true);

        if(view.getId() == R.id.li_start_date) {
            tvEndDate.setText(end);
            Helper.showCalender(tvStartDate, getActivity());
        } else if(view.getId() == R.id.li_end_date) {
            tvStartDate.setText(start);
            Helper.showCalender(tvEndDate, getActivity());
        } else if(view.getId() == R.id.tv_today){
            yDay = "";
            // Today and yesterday are kept in tDay and yDay. A range is read later straight from
            // the two text views.
            tDay = Helper.toDate().toString();
            view.setSelected(true);

        } else if(view.getId() == R.id.tv_yesterday){
            tDay ="";
            yDay = Helper.getYesterday();
            view.setSelected(true);
        }
    }

    @OnClick(R.id.iv_close)
    void closeDialog(){
        dismiss();
    }

    @OnClick(R.id.iv_reset)
    void reset(){
        // Clears the local choice and, if the parent implements MyFilter, tells it to drop its
        // filter; the dialog closes either way.
        clearData();
        adapter.setSelectedFalse();
        Fragment parentFrag = getParentFragment();
        if (parentFrag instanceof MyFilter) {
            ((MyFilter) parentFrag).onResetFilter();

        }
        dismiss();
    }

    private void clearData() {
        startDate.setSelected(false);
        endDate.setSelected(false);
        today.setSelected(false);
        yesterday.setSelected(false);
        tDay = "";
        yDay ="";
        type = "";
        createdType = "";
        tvStartDate.setText("");
        tvEndDate.setText("");
    }

    @Override
    public void itemClickListener(int position, Object item, String action,String crId) {
        clearData();
        if(action.equals("selected")){
            type = item.toString();
            createdType = crId;
        }else if(action.equals("unselected")){
            type = "";
            createdType = "";
        }
    }

    @OnClick(R.id.tv_done)
    void done(){
        performFilter();

    }

    private void performFilter() {

        // If the parent fragment does not implement MyFilter, Done does nothing and the dialog
        // stays open.
        Fragment parentFrag = getParentFragment();
        if (parentFrag instanceof MyFilter) {
            // With nothing chosen, a toast asks for a choice and the dialog stays open.
            if(TextUtils.isEmpty(tDay)&& TextUtils.isEmpty(yDay) && TextUtils.isEmpty(tvStartDate.getText()) && TextUtils.isEmpty(tvEndDate.getText()) && TextUtils.isEmpty(type) && TextUtils.isEmpty(createdType)){
                Toast.makeText(getActivity(),getString(R.string.please_choose_something),Toast.LENGTH_LONG).show();
            }else{
                // The filters are tried in order. The range is sent in the same second and third
                // slots that today and yesterday use.
                if(!TextUtils.isEmpty(tDay)){
                    ((MyFilter) parentFrag).onFilterApply("",tDay,"","");
                    dismiss();
                }else if(!TextUtils.isEmpty(yDay)){
                    ((MyFilter) parentFrag).onFilterApply("","",yDay,"");
                    dismiss();
                }else if(!TextUtils.isEmpty(tvStartDate.getText()) && !TextUtils.isEmpty(tvEndDate.getText())){
                    ((MyFilter) parentFrag).onFilterApply("",tvStartDate.getText().toString(),tvEndDate.getText().toString(),"");
                    dismiss();
                }else if(TextUtils.isEmpty(type) && TextUtils.isEmpty(createdType)){
                    reset();
                }else {
                    ((MyFilter) parentFrag).onFilterApply(type,"","",createdType);
                    dismiss();
                }
            }
        }
    }
}
