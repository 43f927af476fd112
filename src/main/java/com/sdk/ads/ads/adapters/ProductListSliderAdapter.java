/*
 * Lays out product ads as a horizontal-style slider of images backed by a list of
 * ProductAdapterAd, and turns a tap into a redirect. MyViewHolder keeps the data binding for the
 * sdk_product_native_slider_view_adapter layout created in onCreateViewHolder. onBindViewHolder
 * puts the product's first image into that binding with Picasso and attaches a click handler. The
 * handler, openRedirect, resolves the redirect type and URL from the ad, falling back to
 * SdkCommonPlace group data for an empty URL. It then either opens an app target or shows the
 * redirect screen.
 */
package com.sdk.ads.ads.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.R;
import com.sdk.ads.SdkCommonPlace;
import com.sdk.ads.Shared;
import com.sdk.ads.databinding.SdkProductNativeSliderViewAdapterBinding;
import com.sdk.ads.sdkmodels.ProductAdapterAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import androidx.databinding.DataBindingUtil;

public class ProductListSliderAdapter extends RecyclerView.Adapter<ProductListSliderAdapter.MyViewHolder> {

    /**
     * Holds the list passed to the constructor, not a copy; positions from RecyclerView index
     * directly into it.
     */
    public ArrayList<ProductAdapterAd> arrayList;
    public Context mContext;
    public Shared shared;

    public ProductListSliderAdapter(Context mContext, ArrayList<ProductAdapterAd> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        shared = new Shared(mContext);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public SdkProductNativeSliderViewAdapterBinding binding;

        public MyViewHolder(SdkProductNativeSliderViewAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ProductListSliderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, hence false.
        SdkProductNativeSliderViewAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.sdk_product_native_slider_view_adapter, parent, false);
        return new ProductListSliderAdapter.MyViewHolder(binding);
    }

    /**
     * Called from the image's click listener with the holder's position at tap time. If the ad's
     * URL is empty, the group record for getAdGId supplies both the type and the URL, overriding
     * the ad's own type.
     */
    private void openRedirect(int position, View v) {
        String redirectType = arrayList.get(position).getRedirectType1();
        String redirectUrl = arrayList.get(position).getRedirectURL1();
        if (redirectUrl.equals("")) {
            RedirectUrlDatum redirectUrlDatum = SdkCommonPlace.getSdkAdsGroupData(mContext, arrayList.get(position).getAdGId());
            redirectType = redirectUrlDatum.getAdsType();
            redirectUrl = redirectUrlDatum.getRedirectUrl();
        }
        arrayList.get(position).getAdID();
        arrayList.get(position).getFormName();
        new Shared(mContext).getPackageName();

        // Matching ignores case, so "App", "app" and "APP" all go to getApp. Anything else goes to
        // RedirectTestScreen along with the product title.
        if (redirectType.equalsIgnoreCase("App")) {
            SdkCommonPlace.getApp(mContext, redirectUrl);
        } else {
            SdkCommonPlace.RedirectTestScreen(redirectUrl, arrayList.get(position).getProductTitle(), mContext);
        }
    }

    @Override
    public void onBindViewHolder(ProductListSliderAdapter.MyViewHolder holder, int position) {
        // Exceptions during binding are printed and not rethrown, so one bad item does not stop
        // the list from binding.
        try {
            SdkProductNativeSliderViewAdapterBinding binding = holder.binding;
            Picasso.get().load(arrayList.get(position).getProductImage1Link()).into(binding.image);
            String redirectURL = arrayList.get(position).getRedirectURL1();
            if (redirectURL.equals("")) {
                SdkCommonPlace.getSdkAdsGroupData(mContext, arrayList.get(holder.getAdapterPosition()).getAdGId()).getRedirectUrl();
            }

            arrayList.get(holder.getAdapterPosition()).getAdID();
            arrayList.get(holder.getAdapterPosition()).getFormName();
            new Shared(mContext).getPackageName();

            // The lambda reads the adapter position only on tap, so it stays correct after items
            // above it are inserted or removed.
            binding.image.setOnClickListener(v -> openRedirect(holder.getAdapterPosition(), v));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
