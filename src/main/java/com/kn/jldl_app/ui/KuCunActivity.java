/*
 * Shows stock for the product type, voltage and spec passed in the launching Intent, and lets the
 * user pick stock rows to add to a price list. onCreate asks HomeAPI for the stock summary, and
 * onSuccess fills the four totals and builds a first KuCunAdapter. Tapping a total rebuilds
 * fatherList and the child lists for that view and sets page, which tells setItemChecked which
 * child list to read rows from. Checked rows collect in list_price, keyed by their flat list
 * position. The add button copies them into ProductInfor2Fragment.addList and returns to
 * MainActivity.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.KuCunAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.Area;
import com.kn.jldl_app.json.bean.Factory;
import com.kn.jldl_app.json.bean.Product;
import com.kn.jldl_app.json.bean.RepertoryFrontList;
import com.kn.jldl_app.json.bean.UserPriceResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KuCunActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
    private SharePreferenceUtil sharePreferenceUtil;

    ExpandableListView lv_kucun;

    private KuCunAdapter adpter;
    private List<Factory> factory;
    private List<Area> area;
    private ArrayList<Product> list;
    private TextView kucun_name, kucun_long, kucun_long1, kucun_long2, kucun_long3;
    private TextView xinghaotext;
    private Button loginS;
    private EditText edit_phone = null;// 手机号
    private EditText edit_password = null;// 密码
    private TextView add_price_Text;
    private ImageView back;
    /**
     * One product list per area group, read when page is 1; onSuccess sets it to null for user
     * levels 2, 5, 6 and 7.
     */
    private List<List<Product>> childList;
    private ArrayList<String> fatherList;
    /**
     * Factory rows for the single "京缆" group, read when page is 0.
     */
    private List<List<Factory>> childList_jing;
    private String productType;
    private String Voltage;
    private String specName;
    private ArrayList<Factory> factory1;
    /**
     * Selected rows keyed by flat position in lv_kucun as computed by setItemChecked; it is
     * cleared on every view switch because positions change with the groups.
     */
    private Map<Integer, UserPriceResult> list_price;
    private int page = -1;// 选择分页，便于添加的时候获取需要的参数  0=京缆，   1=分厂
    private UserPriceResult add_price;
    private ArrayList<String> id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_kucun);
        sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
                "saveUserTeacher");
        sharePreferenceUtil.setIsFirstIn("no");

        lv_kucun = (ExpandableListView) findViewById(R.id.lv_kucun);

        add_price_Text = (TextView) this.findViewById(R.id.add_price);
        kucun_name = (TextView) this.findViewById(R.id.kucun_name);
        kucun_long = (TextView) this.findViewById(R.id.kucun_long);
        kucun_long1 = (TextView) this.findViewById(R.id.kucun_long1);
        kucun_long2 = (TextView) this.findViewById(R.id.kucun_long2);
        kucun_long3 = (TextView) this.findViewById(R.id.kucun_long3);
        kucun_long1.setOnClickListener(this);
        kucun_long2.setOnClickListener(this);
        kucun_long3.setOnClickListener(this);
        add_price_Text.setOnClickListener(this);
        back = (ImageView) this.findViewById(R.id.back);
        back.setOnClickListener(this);
        id = new ArrayList<String>();
        fatherList = new ArrayList<String>();

        list_price = new HashMap<Integer, UserPriceResult>();
        area = new ArrayList<Area>();
        childList = new ArrayList<List<Product>>();
        childList_jing = new ArrayList<List<Factory>>();
        factory = new ArrayList<Factory>();
        Intent intent = getIntent();
        productType = intent.getStringExtra("productType");
        Voltage = intent.getStringExtra("Voltage");
        specName = intent.getStringExtra("specName");
        xinghaotext = (TextView) this.findViewById(R.id.xinghaotext);
        xinghaotext.setText(productType + "     " + Voltage);
        // The reply comes back through onSuccess under method 16, where it is cast to
        // RepertoryFrontList.
        HomeAPI.getRepertoryFront(getApplicationContext(), this,
                sharePreferenceUtil.getId(), specName, productType, Voltage);
        lv_kucun.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Every child tap toggles that row's selection; returning true marks the click as
                // handled.
                setItemChecked(groupPosition, childPosition);
                return true;
            }

        });
    }


    /**
     * Turns a group/child pair into the list view's flat position, which counts group headers and
     * the children of expanded groups. Example: group 0 is expanded with 3 children, group 1 is
     * collapsed, and child 2 of group 2 is tapped: 3 + 2 + 2 + 1 = 8.
     */
    private void setItemChecked(int groupPosition, int childPosition) {
        if (lv_kucun != null) {
            int numberOfGroupThatIsOpened = 0;

            for (int i = 0; i < groupPosition; i++) {
                if (lv_kucun.isGroupExpanded(i)) {
                    // Only groups before the tapped one count, and only when expanded, since
                    // collapsed children take no rows; this reads the adapter, which must already
                    // be set.
                    numberOfGroupThatIsOpened =
                            numberOfGroupThatIsOpened
                                    + adpter.getChildrenCount(i);
                }
            }

            final int position =
                    numberOfGroupThatIsOpened + groupPosition + childPosition
                            + 1;

            // An unchecked row is checked and copied into a new UserPriceResult; a checked row is
            // unchecked and its entry dropped, so tapping twice leaves nothing behind.
            if (!lv_kucun.isItemChecked(position)) {
                lv_kucun.setItemChecked(position, true);
                add_price = new UserPriceResult();
                // Page 0 reads Factory rows, which carry their own stock id; page 1 reads Product
                // rows.
                if (page == 0 && childList_jing != null) {
                    add_price.setNumber(childList_jing.get(groupPosition).get(childPosition).getPRODUCTSERIESNO());
                    add_price.setPrice(childList_jing.get(groupPosition).get(childPosition).getPrice());
                    add_price.setSpecId(childList_jing.get(groupPosition).get(childPosition).getPRODUCTSPECID());
                    add_price.setStockId(childList_jing.get(groupPosition).get(childPosition).getFACTORYSTOCKID());
                    add_price.setMeters(childList_jing.get(groupPosition).get(childPosition).getMETERS());
                    add_price.setProductType(childList_jing.get(groupPosition).get(childPosition).getPRODUCTTYPE());
                    add_price.setSpecName(childList_jing.get(groupPosition).get(childPosition).getPRODUCTSPEC());
                    add_price.setSupportVoltage(childList_jing.get(groupPosition).get(childPosition).getSUPPORTVOLTAGE());
                } else if (page == 1 && childList != null) {
                    add_price.setNumber(childList.get(groupPosition).get(childPosition).getPRODUCTSERIESNO());
                    add_price.setPrice(childList.get(groupPosition).get(childPosition).getPrice());
                    add_price.setSpecId(childList.get(groupPosition).get(childPosition).getPRODUCTSPECID());
                    add_price.setStockId("0");//库存地区id默认给0
                    add_price.setMeters(childList.get(groupPosition).get(childPosition).getMETERS());
                    add_price.setProductType(childList.get(groupPosition).get(childPosition).getPRODUCTTYPE());
                    add_price.setSpecName(childList.get(groupPosition).get(childPosition).getPRODUCTSPEC());
                    add_price.setSupportVoltage(childList.get(groupPosition).get(childPosition).getSUPPORTVOLTAGE());
                } else {
                    // page is still -1 before any total has been tapped, so taps in the first list
                    // from onSuccess are undone here and nothing is recorded.
                    lv_kucun.setItemChecked(position, false);
                    return;
                }
                // Keying by position lets a second tap on the same row find and remove this entry.
                list_price.put(position, add_price);
            } else {
                lv_kucun.setItemChecked(position, false);
                list_price.remove(position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.kucun_long1:
                // Own-area view: groups are the areas whose trimmed CityID equals the stored city
                // id, and the add button is shown.
                page = 1;
                list_price.clear();
                if (add_price_Text.getVisibility() == View.INVISIBLE) {
                    add_price_Text.setVisibility(View.VISIBLE);
                }
                kucun_name.setText("所在地区库存");
                // A new list is built rather than cleared, so the Product lists held by the
                // previous adapter are left as they were.
                childList = new ArrayList<List<Product>>();
                if (adpter != null) {
                    fatherList.clear();
                    adpter.clear();
                }
                for (int a = 0; a < area.size(); a++) {
                    if (sharePreferenceUtil.getCityId().equals(area.get(a).getCityID().trim())) {
                        fatherList.add(area.get(a).getCity());
                        list = new ArrayList<Product>();
                        for (int b = 0; b < area.get(a).getProduct().size(); b++) {
                            list.add(area.get(a).getProduct().get(b));
                        }
                        childList.add(list);
                    }
                }
                // Both branches install a new KuCunAdapter, passing null in place of the factory
                // lists.
                if (adpter == null) {
                    adpter = new KuCunAdapter(fatherList, childList, null, this);
                    lv_kucun.setAdapter(adpter);
                } else {
                    adpter = new KuCunAdapter(fatherList, childList, null, this);
                    lv_kucun.setAdapter(adpter);
                }
                break;
            case R.id.kucun_long2:
                // Factory view: one "京缆" group whose children are a copy of the factory list from
                // the last response.
                page = 0;
                list_price.clear();
                if (add_price_Text.getVisibility() == View.INVISIBLE) {
                    add_price_Text.setVisibility(View.VISIBLE);
                }
                kucun_name.setText("京缆库存");
                if (adpter != null) {
                    fatherList.clear();
                    adpter.clear();
                }
                fatherList.add("京缆");
                factory1 = new ArrayList<Factory>();
                for (int b = 0; b < factory.size(); b++) {
                    factory1.add(factory.get(b));
                }
                childList_jing.add(factory1);

                if (adpter == null) {
                    adpter = new KuCunAdapter(fatherList, null, childList_jing, this);
                    lv_kucun.setAdapter(adpter);
                } else {
                    adpter = new KuCunAdapter(fatherList, null, childList_jing, this);
                    lv_kucun.setAdapter(adpter);
                }
                break;

            case R.id.kucun_long3:
                String level = sharePreferenceUtil.getLevel();
                // Levels 2, 5, 6 and 7 get no other-area view, so the tap does nothing; onSuccess
                // skips the same areas for them.
                if ("2".equals(level) || "5".equals(level)
                        || "6".equals(level) || "7".equals(level)) {

                } else {
                    childList = new ArrayList<List<Product>>();
                    page = 1;
                    list_price.clear();
                    // The add button is hidden in this view, so rows checked here can't be added.
                    if (add_price_Text.getVisibility() == View.VISIBLE) {
                        add_price_Text.setVisibility(View.INVISIBLE);
                    }
                    kucun_name.setText("其他地区库存");
                    if (adpter != null) {
                        fatherList.clear();
                        adpter.clear();
                    }
                    for (int a = 0; a < area.size(); a++) {
                        // Unlike the own-area view, the CityID is compared without trimming.
                        if (!sharePreferenceUtil.getCityId().equals(area.get(a).getCityID())) {
                            fatherList.add(area.get(a).getCity());
                            list = new ArrayList<Product>();
                            for (int b = 0; b < area.get(a).getProduct().size(); b++) {
                                list.add(area.get(a).getProduct().get(b));
                            }
                            childList.add(list);
                        }
                    }
                    if (adpter == null) {
                        adpter = new KuCunAdapter(fatherList, childList, null, this);
                        lv_kucun.setAdapter(adpter);
                    } else {
                        adpter = new KuCunAdapter(fatherList, childList, null, this);
                        lv_kucun.setAdapter(adpter);
                    }
                }
                break;
            case R.id.add_price:
                // With nothing selected the tap does nothing.
                if (list_price.size() != 0 && list_price != null) {
                    Iterator<?> it = list_price.entrySet().iterator();
                    while (it.hasNext()) {
                        @SuppressWarnings("unchecked")
                        Map.Entry<Integer, UserPriceResult> entry = (Map.Entry<Integer, UserPriceResult>) it
                                .next();
                        // Each selected row is appended to the shared list on
                        // ProductInfor2Fragment, and that fragment's adapter is cleared each time.
                        ProductInfor2Fragment.addList.add(entry.getValue());
                        ProductInfor2Fragment.adapter.clear();
                    }
                    Intent myIntent1 = new Intent();
                    myIntent1.setClass(this, MainActivity.class);
                    myIntent1.putExtra("item", 0);
                    // The static pager and tab of MainActivity are switched to the first page
                    // before MainActivity is started with extra "item" set to 0; this screen then
                    // finishes.
                    MainActivity.viewPager.setCurrentItem(0);
                    MainActivity.main_tab_one.setChecked(true);
                    this.startActivity(myIntent1);
                    finish();
                }
                break;
        }

    }

    @Override
    public void onSuccess(int method, Object obj) {
        switch (method) {
            // Method 16 is the stock summary requested in onCreate. An error value of "1" shows
            // the server's message, and a missing result shows a no-data toast.
            case 16:
                RepertoryFrontList o = (RepertoryFrontList) obj;
                if (!"1".equals(o.getError())) {
                    if (o.getResult() != null) {
                        area = o.getResult().getArea();
                        factory = o.getResult().getFactory();
                        String level = sharePreferenceUtil.getLevel();
                        // The four totals are shown as doubles: overall, own area, factory and
                        // other areas. The last three double as the view buttons.
                        kucun_long.setText(Double.toString(o.getResult().getTotalStock()));
                        kucun_long1.setText(Double.toString(o.getResult().getAreaStock()));
                        kucun_long2.setText(Double.toString(o.getResult().getFactoryStock()));
                        kucun_long3.setText(Double.toString(o.getResult().getOtherStock()));
                        // The first list puts the "京缆" factory group first, then one group per
                        // area outside the user's city.
                        fatherList.add("京缆");
                        factory1 = new ArrayList<Factory>();
                        for (int b = 0; b < factory.size(); b++) {
                            factory1.add(factory.get(b));
                        }
                        childList_jing.add(factory1);
                        if ("2".equals(level) || "5".equals(level)
                                || "6".equals(level) || "7".equals(level)) {
                            // Passing a null childList to the adapter leaves these levels with
                            // only the factory group.
                            childList = null;
                        } else {
                            for (int a = 0; a < area.size(); a++) {
                                if (!sharePreferenceUtil.getCityId().equals(area.get(a).getCityID())) {
                                    fatherList.add(area.get(a).getCity());
                                    list = new ArrayList<Product>();
                                    for (int b = 0; b < area.get(a).getProduct().size(); b++) {
                                        list.add(area.get(a).getProduct().get(b));
                                    }
                                    childList.add(list);
                                }
                            }
                        }
                        adpter = new KuCunAdapter(fatherList, childList, childList_jing, KuCunActivity.this);
                        // page is left at -1 here, so rows in this first list can't be selected
                        // until a total is tapped.
                        lv_kucun.setAdapter(adpter);
                    } else {
                        Toast.makeText(getApplicationContext(), "抱歉，无数据",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), o.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void onError(int method, int statusCode) {
    }
}
