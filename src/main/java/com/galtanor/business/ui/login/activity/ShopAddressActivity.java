/*
 * Lets the user pick a shop address. The list starts empty while userAddressRequest goes out with
 * the stored token and user id, and returnUserAddressList fills it. Typing replaces the list with
 * AMap input tips, and the search button replaces it with POI keyword results. Tapping a valid
 * entry starts a reverse geocode of its coordinates and opens AddAddressActivity for a result; the
 * geocode callback keeps province, city and district in fields. When AddAddressActivity returns
 * OK, those fields are written onto the returned address, which goes back to this screen's caller
 * before it finishes.
 */
package com.galtanor.business.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.SpUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityShopAddressBinding;
import com.galtanor.business.model.AddressEntity;
import com.galtanor.business.model.AppUserAddressModel;
import com.galtanor.business.ui.login.adapter.SearchAddressAdapter;
import com.galtanor.business.ui.login.contract.ShopAddressContract;
import com.galtanor.business.ui.login.model.ShopAddressModel;
import com.galtanor.business.ui.login.presenter.ShopAddressPresenter;
import com.galtanor.business.ui.shop.activity.ShopInfoEditActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopAddressActivity extends BaseActivity<ShopAddressPresenter, ShopAddressModel> implements ShopAddressContract.View, View.OnClickListener, Inputtips.InputtipsListener, TextWatcher,
        PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {
    private ActivityShopAddressBinding shopAddressBinding;
    private SearchAddressAdapter searchAddressAdapter;
    /**
     * Holds only the list last given to returnUserAddressList; tip and search results go straight
     * to the adapter, so this list does not track what is on screen. Adding AppUserAddressModel
     * items into it means each one is an AddressEntity.
     */
    private ArrayList<AddressEntity> shopAddressList = new ArrayList<>();
    private Inputtips mInputTips;
    private GeocodeSearch geocodeSearch;

    /**
     * Position of the last accepted tap.
     */
    private int index = 0;
    /**
     * Overwritten by each successful reverse geocode. City is also passed as the area of tip and
     * POI queries, so the city of a tapped entry narrows later searches.
     */
    private String province = "", city = "", district = "";

    /**
     * Stays 0 unless the launching bundle has an "edit" int; any nonzero value sends taps down the
     * EDIT_ADDRESS path.
     */
    private int edit = 0;
    /**
     * Request codes for AddAddressActivity; onActivityResult picks the result intent's target
     * class by which code comes back.
     */
    private final static int ADD_ADDRESS = 1; //无地址新增
    private final static int EDIT_ADDRESS = 2; //编辑地址

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_address;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        shopAddressBinding = (ActivityShopAddressBinding) mViewDataBinding;
        // Every keystroke, including the clear button's reset, reaches onTextChanged and sends a
        // tips request.
        shopAddressBinding.etAddressSearch.addTextChangedListener(this);
        shopAddressBinding.ivClear.setOnClickListener(this);
        shopAddressBinding.tvSearch.setOnClickListener(this);
        shopAddressBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            edit = bundle.getInt("edit", 0);
        }
        // An empty list is attached here through returnUserAddressList, which creates the adapter
        // that the tip and search handlers call.
        initRecycleView();
        returnUserAddressList(new ArrayList<AppUserAddressModel>());

        initData();
    }

    private void initData() {
        String token = SpUtils.getString("token");
        String userid = SpUtils.getString("userid");
        mPresenter.userAddressRequest(token, userid);
    }

    private void initRecycleView() {
        //RecyclerView加载样式
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Lets child views go back to the recycled pool when the RecyclerView is detached from its
        // window.
        mLinearLayoutManager.setRecycleChildrenOnDetach(true);
        shopAddressBinding.rcvAddress.setLayoutManager(mLinearLayoutManager);
        //  给recycleriew的item加样式
        shopAddressBinding.rcvAddress.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both helpers are rebuilt on every onStart; onTextChanged and getAddressByLatlng use
        // these fields, so they rely on onStart having run.
        mInputTips = new Inputtips(this, this);
        mInputTips.setInputtipsListener(this);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void showErrorTip(String content) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                search(shopAddressBinding.etAddressSearch.getText().toString());
                break;
            case R.id.iv_clear:
                shopAddressBinding.etAddressSearch.setText("");
                break;
        }
    }

    //关键字查询
    private void search(String keyWord) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示查询关键字，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Asynchronous; the result arrives in onPoiSearched on this activity.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // An AMapException from the request is only printed, so the list keeps its previous
            // contents.
            mInputTips.requestInputtips(s.toString(), city);// 第一个参数表示提示关键字，第二个参数表示查询城市
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onGetInputtips(List<Tip> tips, int resultCode) {
        // Only result code 1000 is handled; any other code or a null list leaves the current list
        // as it was.
        if (resultCode == 1000) {
            if (tips != null) {
                ArrayList<AddressEntity> positions = new ArrayList<>();
                for (Tip t : tips) {
                    // Tips without a point are skipped because every entity needs latitude and
                    // longitude.
                    if (t.getPoint() == null) {
                        continue;
                    }
                    // Display text joins district, address and name; for example district "A",
                    // address "B", name "C" gives "ABC". The district is also passed as the last
                    // constructor argument.
                    AddressEntity addressEntity = new AddressEntity(t.getDistrict() + t.getAddress() + t.getName(), t.getName(), t.getPoint().getLatitude(), t.getPoint().getLongitude(), t.getDistrict());
                    positions.add(addressEntity);
                }
                shopAddressBinding.tvTitle.setVisibility(View.GONE);
                shopAddressBinding.view.setVisibility(View.VISIBLE);
                // The checked flag is false for tip and POI results and true only for the list
                // built in returnUserAddressList.
                searchAddressAdapter.setChecked(false);
                searchAddressAdapter.replaceAll(positions);
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        if (resultCode == 1000) {
            if (poiResult != null) {
                ArrayList<PoiItem> pois = poiResult.getPois();
                if (pois != null) {
                    ArrayList<AddressEntity> entities = new ArrayList<>();

                    for (PoiItem poiItem : pois) {
                        String businessArea = poiItem.getBusinessArea();

                        // Text joins city name, business area and title; the city name fills the
                        // last argument, where tips put their district.
                        AddressEntity entity = new AddressEntity(poiItem.getCityName() + businessArea + poiItem.getTitle(),
                                poiItem.getTitle(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), poiItem.getCityName());
                        entities.add(entity);
                    }
                    shopAddressBinding.tvTitle.setVisibility(View.GONE);
                    shopAddressBinding.view.setVisibility(View.VISIBLE);

                    searchAddressAdapter.setChecked(false);
                    searchAddressAdapter.replaceAll(entities);
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    //经纬度反编译为地址
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        // Only code 1000 updates the fields; otherwise earlier values, or the initial ones, stay
        // and are later copied onto the returned address.
        if (resultCode == 1000) {
            String province = regeocodeResult.getRegeocodeAddress().getProvince();
            String city = regeocodeResult.getRegeocodeAddress().getCity();
            String district = regeocodeResult.getRegeocodeAddress().getDistrict();
            // Kept in fields because onActivityResult reads them after AddAddressActivity returns;
            // city also becomes the area for later tip and POI queries.
            this.province = province;
            this.city = city;
            this.district = district;
        }
    }

    //地址编译为经纬度
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Builds a new adapter on each call and attaches the click listener to it. The tip and search
     * callbacks use whichever adapter was made last, so another call here resets both list and
     * listener.
     */
    @Override
    public void returnUserAddressList(List<AppUserAddressModel> addressList) {  // 返回已有地址
        shopAddressList.clear();
        shopAddressList.addAll(addressList);
        searchAddressAdapter = new SearchAddressAdapter(mContext, R.layout.list_item_search_address);
        shopAddressBinding.rcvAddress.setAdapter(searchAddressAdapter);
        searchAddressAdapter.setChecked(true);
        searchAddressAdapter.replaceAll(shopAddressList);
        searchAddressAdapter.setOnItemClickListener(new SearchAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AddressEntity addressEntity = searchAddressAdapter.get(position);
                // An entry whose latitude or longitude equals 10000 is routed to showErrorTip
                // instead of opening the next screen.
                if (addressEntity.latitude != 10000 && addressEntity.lontitude != 10000) {
                    index = position;
                    // The reverse geocode is sent before AddAddressActivity opens; its answer sets
                    // the province, city and district that onActivityResult copies later.
                    getAddressByLatlng(addressEntity.latitude, addressEntity.lontitude);
                    Bundle bundle = new Bundle();
                    Intent addressIntent = new Intent(ShopAddressActivity.this, AddAddressActivity.class);
                    bundle.putSerializable("shopAddress", addressEntity);

                    // Any nonzero edit becomes 1 in the extras and uses EDIT_ADDRESS; otherwise no
                    // edit extra is added and ADD_ADDRESS is used.
                    if (edit != 0) {
                        bundle.putInt("edit", 1);
                        addressIntent.putExtras(bundle);
                        startActivityForResult(addressIntent, EDIT_ADDRESS);
                    } else {
                        addressIntent.putExtras(bundle);
                        startActivityForResult(addressIntent, ADD_ADDRESS);
                    }
                } else {
                    showErrorTip("您选择的地址无效，请重新选择");
                }
            }
        });
    }

    //经纬度反编译
    private void getAddressByLatlng(Double latitude, Double lontitude) {
        LatLonPoint latLonPoint = new LatLonPoint(latitude, lontitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled returns leave this screen open. An OK result must carry a serializable
        // AddressEntity under "shopAddress", since it is cast and dereferenced directly.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_ADDRESS) {
                AddressEntity shopAddress = (AddressEntity) data.getSerializableExtra("shopAddress");
                // The latest reverse-geocode values overwrite the returned entity's province, city
                // and district.
                shopAddress.province = province;
                shopAddress.city = city;
                shopAddress.district = district;
                // The target class only labels the result intent; the data goes to whichever
                // activity started this one.
                Intent chooseAddressIntent = new Intent(ShopAddressActivity.this, FillShopInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopAddress", shopAddress);
                chooseAddressIntent.putExtras(bundle);
                setResult(RESULT_OK, chooseAddressIntent);
                finish();
            } else if (requestCode == EDIT_ADDRESS) {
                AddressEntity shopAddress = (AddressEntity) data.getSerializableExtra("shopAddress");

                shopAddress.province = province;
                shopAddress.city = city;
                shopAddress.district = district;
                // This branch differs from the ADD_ADDRESS one only in the class named on the
                // result intent.
                Intent chooseAddressIntent = new Intent(ShopAddressActivity.this, ShopInfoEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopAddress", shopAddress);
                chooseAddressIntent.putExtras(bundle);
                setResult(RESULT_OK, chooseAddressIntent);
                finish();
            }
        }
    }
}
