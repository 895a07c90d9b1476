/*
 * Backs a list of product rows whose quote is cost plus a markup percentage, working on either the
 * table-form product list (typeAdp 0, BxcpItem) or the other product list (typeAdp 1, YclItem).
 * Unless isbjd is 1, the constructor prices every row at the given markup. After that, each row's
 * markup field, price-tier popup and brand controls reprice or relabel that row alone. Each change
 * goes to the row's views and to Maolidian.jsbxcplist or Maolidian.jsycllist at the same index,
 * and then the line totals of that static list are summed again into Maolidian.jlze and
 * Maolidian.zeredit. The adapter therefore relies on mList or mList1 having the same order as the
 * matching static list.
 */
package com.kn.jldl_app.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kn.jldl_app.activity.Maolidian;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.YclItem;
import com.kn.jldl_app.myviewlyt.JinjiaPop;
import com.kn.jldl_app.myviewlyt.PpPopWindow;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class MaoliAdapter extends BaseAdapter {
    /**
     * Caches the row views found once per inflated layout, so recycled rows skip findViewById;
     * mliname, mlidot and mlipp are editable, the rest are display TextViews plus the brand
     * button.
     */
    private static class MliViewHolder {
        public EditText mliname;
        public TextView mlidw;
        public TextView mliprice;
        public TextView mlinum;
        public EditText mlidot;
        public TextView mlibaojia;
        public TextView mliallprice;
        public EditText mlipp;
        public Button btnfgadp;

        MliViewHolder(View view) {
            mliname = (EditText) view.findViewById(R.id.mliname);
            mlidw = (TextView) view.findViewById(R.id.mlidw);
            mliprice = (TextView) view.findViewById(R.id.mliprice);
            mlinum = (TextView) view.findViewById(R.id.mlinum);
            mlidot = (EditText) view.findViewById(R.id.mlidot);
            mlibaojia = (TextView) view.findViewById(R.id.mlibaojia);
            mliallprice = (TextView) view.findViewById(R.id.mliallprice);
            mlipp = (EditText) view.findViewById(R.id.mlipp);
            btnfgadp = (Button) view.findViewById(R.id.btnfgadp);
        }
    }

    /**
     * Rows for typeAdp 0; read for cost, quantity, brand and price tiers, and written to only by
     * the constructor.
     */
    private List<BxcpItem> mList;
    /**
     * Rows for typeAdp 1, used the same way as mList.
     */
    private List<YclItem> mList1;
    private LayoutInflater mInflater = null;

    /**
     * Brand popup; replaced by a new PpPopWindow on each brand-button click and dismissed by
     * ppItemListener.
     */
    private PpPopWindow pptsview;
    /**
     * Price-tier popup; replaced on each price click and dismissed when a tier is picked.
     */
    private JinjiaPop jinjiapop;
    /**
     * Anchor view the price-tier popup is centred on.
     */
    private LinearLayout maolialllyt;
    /**
     * US symbols make the decimal separator '.', and the pattern has no grouping, which the code
     * needs because formatted prices are parsed back with Double.parseDouble; the pattern also
     * forces at least one fractional digit, so 100 is written as "100.0" before Tools.clDotZreo
     * receives it.
     */
    private DecimalFormat decFormatmli = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
    /**
     * List index of the last tier picked in the price-tier popup.
     */
    private int jllevellistnum;

    private int levelnum;
    private int jinjianum;
    private int xslevelnum;
    /**
     * 0 selects mList and jsbxcplist, 1 selects mList1 and jsycllist.
     */
    private int typeAdp;
    /**
     * Unit price chosen in the tier popup; one field shared by all rows.
     */
    private double jlxgdj;
    /**
     * Scratch sum of all line totals, set to zero before each refresh of the grand total.
     */
    private double jlzongez;
    private double mldstr;
    /**
     * Brand display mode for bound rows: 0 blank, 1 the item's own brand, 2 the custom text
     * zdyppstr.
     */
    private int xspp;
    private String zdyppstr;
    /**
     * Cast to Activity whenever a popup is created, so it must be an Activity.
     */
    private Context mcontext;
    /**
     * When 1, the constructor keeps the stored quotes and totals instead of repricing every row.
     */
    private int isbjd;

    /**
     * Stores the inputs and, unless _isbjd is 1, applies the markup percentage mldstr to every row
     * of the list chosen by _type. Every cpprice and cpnum in that list must parse as a double,
     * and the matching static list must have at least as many entries, or the loop throws.
     */
    public MaoliAdapter(Context context, int _type, List<BxcpItem> _mlist, List<YclItem> _mlist1, EditText mld, double mldstr,
                        PpPopWindow pptsview, JinjiaPop _jinjiapop, LinearLayout _maolialllyt, int _levelnum, int _xslevelnum,
                        int _xspp, String _zdyppstr, int _isbjd) {
        mInflater = LayoutInflater.from(context);
        mcontext = context;
        typeAdp = _type;
        xspp = _xspp;
        zdyppstr = _zdyppstr;
        mList = _mlist;
        mList1 = _mlist1;
        this.mldstr = mldstr;
        this.pptsview = pptsview;
        this.jinjiapop = _jinjiapop;
        maolialllyt = _maolialllyt;
        levelnum = _levelnum;
        xslevelnum = _xslevelnum;
        isbjd = _isbjd;
        // The "0.0" pattern alone allows one fractional digit; raising the cap to 18 keeps
        // two-decimal values whole, so 12.35 is written as 12.35 rather than 12.4.
        decFormatmli.setMaximumFractionDigits(18);
        double mlz1, mlz2;
        if (isbjd != 1) {
            mlz1 = mldstr;
            // The percentage becomes a multiplier: for mldstr 25, mlz2 = 1 + 25 / 100 = 1.25.
            mlz2 = 1 + mlz1 / 100;
            switch (typeAdp) {
                case 0: //表形产品毛利
                    for (int i = 0; i < mList.size(); i++) {
                        double mlzbj = Double.parseDouble(mList.get(i).getCpprice()) * mlz2;//对应的报价
                        mList.get(i).setCpbjprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzbj, 2))));//五入保留两位小数
                        // The quote goes to both the adapter row and the static row at the same
                        // index, while the markup itself is recorded only on the static row.
                        Maolidian.jsbxcplist.get(i).setCpbjprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzbj, 2))));
                        Maolidian.jsbxcplist.get(i).setCpmld(Tools.clDotZreo(decFormatmli.format(mlz1)));
                        // Quantity is multiplied by the quote after rounding and formatting,
                        // parsed back from text, so the total matches the displayed quote; cost 80
                        // at 25% gives quote 100 and, with quantity 3, a total of 300.
                        double mlzsum = Double.parseDouble(mList.get(i).getCpnum())
                                * Double.parseDouble(decFormatmli.format(Tools.getDoublesl(mlzbj, 2)));//总金额
                        mList.get(i).setCpsumprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzsum, 2))));
                        Maolidian.jsbxcplist.get(i).setCpsumprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzsum, 2))));//五入保留两位小数
                    }
                    // Summed from zero over every entry of the static list rather than adjusted by
                    // a difference, so each stored cpsumprice must parse as a double.
                    jlzongez = 0d;
                    for (int ji = 0; ji < Maolidian.jsbxcplist.size(); ji++) {
                        jlzongez += Double.parseDouble(Maolidian.jsbxcplist.get(ji).getCpsumprice());
                    }
                    //刷新总额
                    Maolidian.jlze = Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2)));
                    // The same formatted total is kept as text in Maolidian.jlze and shown with
                    // the 元 suffix in zeredit.
                    Maolidian.zeredit.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2))) + "元");

                    break;
                case 1: //异形产品毛利
                    // Same pricing as case 0, but over mList1 and jsycllist, with the markup
                    // stored through setYclcpmld.
                    for (int i = 0; i < mList1.size(); i++) {
                        double mlzbj = Double.parseDouble(mList1.get(i).getCpprice()) * mlz2;//对应的报价
                        mList1.get(i).setCpbjprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzbj, 2))));//五入保留两位小数
                        Maolidian.jsycllist.get(i).setCpbjprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzbj, 2))));
                        Maolidian.jsycllist.get(i).setYclcpmld(Tools.clDotZreo(decFormatmli.format(mlz1)));
                        double mlzsum = Double.parseDouble(mList1.get(i).getCpnum())
                                * Double.parseDouble(decFormatmli.format(Tools.getDoublesl(mlzbj, 2)));//总金额

                        mList1.get(i).setCpsumprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzsum, 2))));
                        Maolidian.jsycllist.get(i).setCpsumprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzsum, 2))));//五入保留两位小数
                    }
                    jlzongez = 0d;
                    for (int ji = 0; ji < Maolidian.jsycllist.size(); ji++) {
                        jlzongez += Double.parseDouble(Maolidian.jsycllist.get(ji).getCpsumprice());
                    }
                    //刷新总额
                    Maolidian.jlze = Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2)));
                    Maolidian.zeredit.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2))) + "元");

                    break;
            }
        }
    }

    @Override
    public int getCount() {
        // Row count comes from mList for typeAdp 0 and from mList1 for any other value.
        return typeAdp == 0 ? mList.size() : mList1.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clear() {
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MliViewHolder holder;
        // Inflates a row only when there is no view to recycle; a recycled view's holder comes
        // back from its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_main_maoli_item, null);
            holder = new MliViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MliViewHolder) convertView.getTag();
        }

        switch (typeAdp) {
            case 0:

                holder.mliname.setText(mList.get(position).getCpname());
                holder.mlidw.setText(mList.get(position).getCpdw());
                holder.mliprice.setText(mList.get(position).getCpprice());
                holder.mlinum.setText(mList.get(position).getCpnum());
                holder.mlidot.setText(mList.get(position).getCpmld());
                holder.mlibaojia.setText(mList.get(position).getCpbjprice());
                holder.mliallprice.setText(mList.get(position).getCpsumprice());
                // For an xspp outside 0 to 2 the brand field keeps whatever text the recycled view
                // last held.
                switch (xspp) {
                    case 0:
                        holder.mlipp.setText("");
                        break;
                    case 1:
                        holder.mlipp.setText(mList.get(position).getCppinpai());
                        break;
                    case 2:
                        holder.mlipp.setText(zdyppstr);
                        break;
                }
                break;

            case 1:

                holder.mliname.setText(mList1.get(position).getCpname());
                holder.mlidw.setText(mList1.get(position).getCpdw());
                holder.mliprice.setText(mList1.get(position).getCpprice());
                holder.mlinum.setText(mList1.get(position).getCpnum());
                holder.mlidot.setText(mList1.get(position).getYclcpmld());
                holder.mlibaojia.setText(mList1.get(position).getCpbjprice());
                holder.mliallprice.setText(mList1.get(position).getCpsumprice());
                switch (xspp) {
                    case 0:
                        holder.mlipp.setText("");
                        break;
                    case 1:
                        holder.mlipp.setText(mList1.get(position).getCppinpai());
                        break;
                    case 2:
                        holder.mlipp.setText(zdyppstr);
                        break;
                }
                break;

        }

        // Copies the trimmed name into the static row; blank text is ignored, so the stored name
        // keeps its last non-empty value.
        holder.mliname.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    switch (typeAdp) {
                        case 0:
                            Maolidian.jsbxcplist.get(position).setCpname(holder.mliname.getText().toString().trim());
                            break;
                        case 1:
                            Maolidian.jsycllist.get(position).setCpname(holder.mliname.getText().toString().trim());
                            break;
                    }
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Non-empty brand text shows the brand button again and is stored in the static row;
        // clearing the field changes neither.
        holder.mlipp.addTextChangedListener(new TextWatcher() {//品牌

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    holder.btnfgadp.setVisibility(View.VISIBLE);
                    switch (typeAdp) {
                        case 0:
                            Maolidian.jsbxcplist.get(position).setCppinpai(holder.mlipp.getText().toString().trim());
                            break;
                        case 1:
                            Maolidian.jsycllist.get(position).setCppinpai(holder.mlipp.getText().toString().trim());
                            break;
                    }
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Focusing the markup field empties it, which runs the markup watcher's empty branch and
        // reprices the row at 0% until a new value is typed.
        holder.mlidot.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.mlidot.setText("");
                }
            }
        });
        // Reprices this row on each markup edit: quote from the row's cost times (1 + markup /
        // 100), line total from quantity times the rounded quote, then the grand total over the
        // static list.
        holder.mlidot.addTextChangedListener(new TextWatcher() {//毛利点

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {

                    // A lone sign or decimal point is an unfinished number that Double.parseDouble
                    // would reject, so the row stays as it is until more is typed.
                    if (TextUtils.isEmpty(holder.mlidot.getText().toString().trim()) || "-".equals(holder.mlidot.getText().toString().trim()) || "+".equals(holder.mlidot.getText().toString().trim()) || ".".equals(holder.mlidot.getText().toString().trim())) {
                        return;
                    }
                    // Input 12.5 gives multiplier 1.125; with cost 40 the quote becomes 45 and,
                    // with quantity 2, the line total 90.
                    double mlzxg1 = Double.parseDouble(holder.mlidot.getText().toString().trim());
                    double mlzxg2 = 1 + mlzxg1 / 100;
                    switch (typeAdp) {
                        case 0://表形产品
                            // Cost and quantity are read from the adapter's mList row, while
                            // results go to the views and to jsbxcplist.
                            double mlzxgbj = Double.parseDouble(mList.get(position).getCpprice()) * mlzxg2;//报价
                            holder.mlibaojia.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbj, 2))));//五入保留两位小数
                            Maolidian.jsbxcplist.get(position).setCpbjprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbj, 2))));
                            Maolidian.jsbxcplist.get(position).setCpmld(Tools.clDotZreo(decFormatmli.format(mlzxg1)));
                            double mlzxgsum = Double.parseDouble(mList.get(position).getCpnum())
                                    * Double.parseDouble(decFormatmli.format(Tools.getDoublesl(mlzxgbj, 2)));//总金额
                            holder.mliallprice.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsum, 2))));
                            Maolidian.jsbxcplist.get(position).setCpsumprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsum, 2))));//五入保留两位小数
                            jlzongez = 0d;
                            for (int ji = 0; ji < Maolidian.jsbxcplist.size(); ji++) {
                                jlzongez += Double.parseDouble(Maolidian.jsbxcplist.get(ji).getCpsumprice());

                            }

                            //刷新总额
                            Maolidian.jlze = Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2)));
                            Maolidian.zeredit.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2))) + "元");
                            break;
                        // Same steps over mList1 and jsycllist, with the markup stored through
                        // setYclcpmld.
                        case 1://异形产品
                            double mlzxgbjycl = Double.parseDouble(mList1.get(position).getCpprice()) * mlzxg2;//报价
                            holder.mlibaojia.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbjycl, 2))));//五入保留两位小数
                            Maolidian.jsycllist.get(position).setCpbjprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbjycl, 2))));
                            Maolidian.jsycllist.get(position).setYclcpmld(Tools.clDotZreo(decFormatmli.format(mlzxg1)));
                            double mlzxgsumycl = Double.parseDouble(mList1.get(position).getCpnum())
                                    * Double.parseDouble(decFormatmli.format(Tools.getDoublesl(mlzxgbjycl, 2)));//总金额
                            holder.mliallprice.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsumycl, 2))));
                            Maolidian.jsycllist.get(position).setCpsumprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsumycl, 2))));//五入保留两位小数

                            jlzongez = 0d;
                            for (int ji = 0; ji < Maolidian.jsycllist.size(); ji++) {
                                jlzongez += Double.parseDouble(Maolidian.jsycllist.get(ji).getCpsumprice());
                            }

                            //刷新总额
                            Maolidian.jlze = Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2)));
                            Maolidian.zeredit.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2))) + "元");
                            break;

                    }

                } else {//为空时
                    // Empty markup counts as 0%, so the quote equals the cost; cost 40 and
                    // quantity 2 give quote 40 and total 80.
                    double mlzxg1 = 0d;
                    double mlzxg2 = 1 + mlzxg1 / 100;
                    switch (typeAdp) {
                        case 0://表形产品
                            double mlzxgbj = Double.parseDouble(mList.get(position).getCpprice()) * mlzxg2;//报价
                            holder.mlibaojia.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbj, 2))));//五入保留两位小数
                            Maolidian.jsbxcplist.get(position).setCpbjprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbj, 2))));
                            // The stored markup becomes the literal "0" rather than a formatted
                            // value.
                            Maolidian.jsbxcplist.get(position).setCpmld("0");
                            double mlzxgsum = Double.parseDouble(mList.get(position).getCpnum())
                                    * Double.parseDouble(decFormatmli.format(Tools.getDoublesl(mlzxgbj, 2)));//总金额
                            holder.mliallprice.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsum, 2))));
                            Maolidian.jsbxcplist.get(position).setCpsumprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsum, 2))));//五入保留两位小数
                            jlzongez = 0d;
                            for (int ji = 0; ji < Maolidian.jsbxcplist.size(); ji++) {
                                jlzongez += Double.parseDouble(Maolidian.jsbxcplist.get(ji).getCpsumprice());

                            }

                            //刷新总额
                            Maolidian.jlze = Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2)));
                            Maolidian.zeredit.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2))) + "元");
                            break;

                        case 1://异形产品
                            double mlzxgbjycl = Double.parseDouble(mList1.get(position).getCpprice()) * mlzxg2;//报价
                            holder.mlibaojia.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbjycl, 2))));//五入保留两位小数
                            Maolidian.jsycllist.get(position).setCpbjprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbjycl, 2))));
                            Maolidian.jsycllist.get(position).setYclcpmld("0");
                            double mlzxgsumycl = Double.parseDouble(mList1.get(position).getCpnum())
                                    * Double.parseDouble(decFormatmli.format(Tools.getDoublesl(mlzxgbjycl, 2)));//总金额
                            holder.mliallprice.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsumycl, 2))));
                            Maolidian.jsycllist.get(position).setCpsumprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsumycl, 2))));//五入保留两位小数

                            jlzongez = 0d;
                            for (int ji = 0; ji < Maolidian.jsycllist.size(); ji++) {
                                jlzongez += Double.parseDouble(Maolidian.jsycllist.get(ji).getCpsumprice());
                            }

                            //刷新总额
                            Maolidian.jlze = Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2)));
                            Maolidian.zeredit.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2))) + "元");
                            break;

                    }

                }


            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // One listener serves the brand field, brand button and price text; onClick tells them
        // apart by view id and has cases only for the price and brand-button ids, and the other
        // views are passed on so a tier pick can reprice this row.
        mlItemListener maoliClick = new mlItemListener(position, holder.mlipp, holder.btnfgadp, holder.mliprice, holder.mlidot, holder.mlibaojia, holder.mliallprice);
        holder.mlipp.setOnClickListener(maoliClick);
        holder.btnfgadp.setOnClickListener(maoliClick);
        // The price-tier path reads mList and jsbxcplist, so price clicks are wired only for
        // typeAdp 0.
        if (typeAdp == 0) {
            holder.mliprice.setOnClickListener(maoliClick);
        }

        // Leaving the brand field shows the brand button again, undoing the GONE set by the
        // custom-brand choice.
        holder.mlipp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    holder.btnfgadp.setVisibility(View.VISIBLE);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds one row's position and views so a click can open the price-tier or brand popup for
     * that row.
     */
    private class mlItemListener implements View.OnClickListener {//表形产品金价进入

        private int m_position;
        private EditText ppedit0;
        private Button ppfgbtn0;
        private TextView jiatxt0;
        private EditText mldot0;
        private TextView mlbj0;
        private TextView mlall0;

        mlItemListener(int pos, EditText ppedit01, Button ppfgbtn, TextView _jiatxt0, EditText _mldot0, TextView _mlbj0, TextView _mlall0) {
            m_position = pos;
            this.ppedit0 = ppedit01;
            this.ppfgbtn0 = ppfgbtn;
            this.jiatxt0 = _jiatxt0;
            this.mldot0 = _mldot0;
            this.mlbj0 = _mlbj0;
            this.mlall0 = _mlall0;

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mliprice:
                    // The tier popup is built from the row's cjjibie and cjxsjibie, which must
                    // both parse as ints; its list listener gets this row's views so it can
                    // reprice them.
                    jinjiapop = new JinjiaPop((Activity) mcontext, typeAdp, Integer.parseInt(mList.get(m_position).getCjjibie()),
                            Integer.parseInt(mList.get(m_position).getCjxsjibie()), new jjadpItemListener(m_position, jiatxt0, mldot0, mlbj0, mlall0), new jjadplvItemListener(m_position, jiatxt0, mldot0, mlbj0, mlall0));
                    jinjiapop.showAtLocation(maolialllyt, Gravity.CENTER, 0, 0);
                    break;

                //品牌
                case R.id.btnfgadp:
                    // The brand popup drops down under this row's button, and its choice is
                    // applied to this row's brand field.
                    ppItemListener ppClick = new ppItemListener(m_position, ppedit0, ppfgbtn0);
                    pptsview = new PpPopWindow((Activity) mcontext, ppClick);
                    //显示窗口
                    pptsview.showAsDropDown(ppfgbtn0);
                    break;
            }
        }
    }

    /**
     * Handed to JinjiaPop with the same row position and views as the list listener below.
     */
    private class jjadpItemListener implements View.OnClickListener {

        private int m_position1;
        private TextView jiatxt1;
        private EditText mldot1;
        private TextView mlbj1;
        private TextView mlall1;

        jjadpItemListener(int pos, TextView _jiatxt1, EditText _mldot1, TextView _mlbj1, TextView _mlall1) {
            m_position1 = pos;
            this.jiatxt1 = _jiatxt1;
            this.mldot1 = _mldot1;
            this.mlbj1 = _mlbj1;
            this.mlall1 = _mlall1;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
            }
        }

    }

    /**
     * Applies the unit price picked in the tier popup to one typeAdp 0 row and reprices it with
     * the markup currently in that row's field.
     */
    private class jjadplvItemListener implements AdapterView.OnItemClickListener {

        private int m_position1;
        private TextView jiatxt1;
        private EditText mldot1;
        private TextView mlbj1;
        private TextView mlall1;

        jjadplvItemListener(int pos, TextView _jiatxt1, EditText _mldot1, TextView _mlbj1, TextView _mlall1) {
            m_position1 = pos;
            this.jiatxt1 = _jiatxt1;
            this.mldot1 = _mldot1;
            this.mlbj1 = _mlbj1;
            this.mlall1 = _mlall1;
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3) {
            // arg2 is the clicked list index; which price it selects depends on the row's cjjibie
            // and, for level 9, on cjxsjibie.
            jllevellistnum = arg2;
            jinjiapop.dismiss();
            // Index to price by level: 10 has only typrice; 9 with cjxsjibie 0 has hjinxsprice
            // then typrice, and with 1 bjinxsprice then typrice; 8 has jpfwsprice, hjinxsprice,
            // bjinxsprice, typrice; 3 has jpfwsprice then typrice. For example, level 8 with index
            // 2 selects bjinxsprice.
            if (Integer.parseInt(mList.get(m_position1).getCjjibie()) == 10) {
                switch (jllevellistnum) {
                    case 0:

                        //价格
                        jlxgdj = mList.get(m_position1).getTyprice();
                        jiatxt1.setText(mList.get(m_position1).getTyprice() + "");
                        // The displayed price comes from the mList row, while the stored cpprice
                        // comes from the jsbxcplist row's own getter at the same index.
                        Maolidian.jsbxcplist.get(m_position1).setCpprice(Maolidian.jsbxcplist.get(m_position1).getTyprice() + "");
                        break;
                }
            } else if (Integer.parseInt(mList.get(m_position1).getCjjibie()) == 9) {

                if (Integer.parseInt(mList.get(m_position1).getCjxsjibie()) == 0) {
                    switch (jllevellistnum) {
                        case 0:

                            //价格
                            jlxgdj = mList.get(m_position1).getHjinxsprice();
                            jiatxt1.setText(mList.get(m_position1).getHjinxsprice() + "");
                            Maolidian.jsbxcplist.get(m_position1).setCpprice(Maolidian.jsbxcplist.get(m_position1).getHjinxsprice() + "");
                            break;

                        case 1:

                            //价格
                            jlxgdj = mList.get(m_position1).getTyprice();
                            jiatxt1.setText(mList.get(m_position1).getTyprice() + "");
                            Maolidian.jsbxcplist.get(m_position1).setCpprice(Maolidian.jsbxcplist.get(m_position1).getTyprice() + "");
                            break;
                    }
                } else if (Integer.parseInt(mList.get(m_position1).getCjxsjibie()) == 1) {
                    switch (jllevellistnum) {
                        case 0:
                            //价格
                            jlxgdj = mList.get(m_position1).getBjinxsprice();
                            jiatxt1.setText(mList.get(m_position1).getBjinxsprice() + "");
                            Maolidian.jsbxcplist.get(m_position1).setCpprice(Maolidian.jsbxcplist.get(m_position1).getBjinxsprice() + "");
                            break;

                        case 1:

                            //价格
                            jlxgdj = mList.get(m_position1).getTyprice();
                            jiatxt1.setText(mList.get(m_position1).getTyprice() + "");
                            Maolidian.jsbxcplist.get(m_position1).setCpprice(Maolidian.jsbxcplist.get(m_position1).getTyprice() + "");
                            break;
                    }
                }

            } else if (Integer.parseInt(mList.get(m_position1).getCjjibie()) == 8) {
                switch (jllevellistnum) {
                    case 0:

                        //价格
                        jlxgdj = mList.get(m_position1).getJpfwsprice();
                        jiatxt1.setText(mList.get(m_position1).getJpfwsprice() + "");
                        Maolidian.jsbxcplist.get(m_position1).setCpprice(Maolidian.jsbxcplist.get(m_position1).getJpfwsprice() + "");
                        break;

                    case 1:

                        //价格
                        jlxgdj = mList.get(m_position1).getHjinxsprice();
                        jiatxt1.setText(mList.get(m_position1).getHjinxsprice() + "");
                        Maolidian.jsbxcplist.get(m_position1).setCpprice(Maolidian.jsbxcplist.get(m_position1).getHjinxsprice() + "");
                        break;

                    case 2:

                        //价格
                        jlxgdj = mList.get(m_position1).getBjinxsprice();
                        jiatxt1.setText(mList.get(m_position1).getBjinxsprice() + "");
                        Maolidian.jsbxcplist.get(m_position1).setCpprice(Maolidian.jsbxcplist.get(m_position1).getBjinxsprice() + "");
                        break;

                    case 3:

                        //价格
                        jlxgdj = mList.get(m_position1).getTyprice();
                        jiatxt1.setText(mList.get(m_position1).getTyprice() + "");
                        Maolidian.jsbxcplist.get(m_position1).setCpprice(Maolidian.jsbxcplist.get(m_position1).getTyprice() + "");
                        break;
                }
            } else if (Integer.parseInt(mList.get(m_position1).getCjjibie()) == 3) {
                switch (jllevellistnum) {
                    case 0:

                        //价格
                        jlxgdj = mList.get(m_position1).getJpfwsprice();
                        jiatxt1.setText(mList.get(m_position1).getJpfwsprice() + "");
                        Maolidian.jsbxcplist.get(m_position1).setCpprice(Maolidian.jsbxcplist.get(m_position1).getJpfwsprice() + "");
                        break;

                    case 1:

                        //价格
                        jlxgdj = mList.get(m_position1).getTyprice();
                        jiatxt1.setText(mList.get(m_position1).getTyprice() + "");
                        Maolidian.jsbxcplist.get(m_position1).setCpprice(Maolidian.jsbxcplist.get(m_position1).getTyprice() + "");
                        break;

                }
            }

            // jlxgdj is not reset before the level switch, so a level or index with no case
            // reprices with the value it last held; an empty markup field counts as 0% and stores
            // "0".
            if (!TextUtils.isEmpty(mldot1.getText().toString().trim())) {
                double mlzxg3 = Double.parseDouble(mldot1.getText().toString().trim());
                double mlzxg4 = 1 + mlzxg3 / 100;
                // For jlxgdj 50 and markup 10, the quote is 50 × 1.1 = 55, rounded before the line
                // total uses it.
                double mlzxgbj3 = jlxgdj * mlzxg4;
                mlbj1.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbj3, 2))));//五入保留两位小数
                Maolidian.jsbxcplist.get(m_position1).setCpbjprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbj3, 2))));
                Maolidian.jsbxcplist.get(m_position1).setCpmld(Tools.clDotZreo(decFormatmli.format(mlzxg3)));
                double mlzxgsum3 = Double.parseDouble(mList.get(m_position1).getCpnum())
                        * Double.parseDouble(decFormatmli.format(Tools.getDoublesl(mlzxgbj3, 2)));//总金额
                mlall1.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsum3, 2))));
                Maolidian.jsbxcplist.get(m_position1).setCpsumprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsum3, 2))));//五入保留两位小数
                jlzongez = 0d;
                for (int ji = 0; ji < Maolidian.jsbxcplist.size(); ji++) {
                    jlzongez += Double.parseDouble(Maolidian.jsbxcplist.get(ji).getCpsumprice());
                }

                //刷新总额
                Maolidian.jlze = Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2)));
                Maolidian.zeredit.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2))) + "元");

            } else {
                double mlzxg3 = 0d;
                double mlzxg4 = 1 + mlzxg3 / 100;
                double mlzxgbj3 = jlxgdj * mlzxg4;
                mlbj1.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbj3, 2))));//五入保留两位小数
                Maolidian.jsbxcplist.get(m_position1).setCpbjprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgbj3, 2))));
                Maolidian.jsbxcplist.get(m_position1).setCpmld("0");
                double mlzxgsum3 = Double.parseDouble(mList.get(m_position1).getCpnum())
                        * Double.parseDouble(decFormatmli.format(Tools.getDoublesl(mlzxgbj3, 2)));//总金额
                mlall1.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsum3, 2))));
                Maolidian.jsbxcplist.get(m_position1).setCpsumprice(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(mlzxgsum3, 2))));//五入保留两位小数
                jlzongez = 0d;
                for (int ji = 0; ji < Maolidian.jsbxcplist.size(); ji++) {
                    jlzongez += Double.parseDouble(Maolidian.jsbxcplist.get(ji).getCpsumprice());
                }

                //刷新总额
                Maolidian.jlze = Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2)));
                Maolidian.zeredit.setText(Tools.clDotZreo(decFormatmli.format(Tools.getDoublesl(jlzongez, 2))) + "元");

            }
        }
    }

    /**
     * Applies the choice made in the brand popup to one row's brand field.
     */
    private class ppItemListener implements View.OnClickListener {//品牌切换

        private int m_position1;
        private EditText ppedit1;
        private Button ppfgbtn1;

        ppItemListener(int pos, EditText ppedit11, Button ppfgbtn11) {
            m_position1 = pos;
            this.ppedit1 = ppedit11;
            this.ppfgbtn1 = ppfgbtn11;
        }

        @Override
        public void onClick(View v) {
            // The popup is closed first, whichever option was clicked.
            pptsview.dismiss();
            switch (v.getId()) {
                case R.id.ppxs_rlyt://显示品牌

                    // Sets the field to the row's brand from mList or mList1, which the brand
                    // watcher then copies to the static row.
                    switch (typeAdp) {
                        case 0:
                            ppedit1.setText(mList.get(m_position1).getCppinpai());
                            break;
                        case 1:
                            ppedit1.setText(mList1.get(m_position1).getCppinpai());
                            break;
                    }
                    break;

                case R.id.ppbxs_rlyt://不显示品牌
                    // The static row's brand stays as it was, since the brand watcher ignores
                    // empty text.
                    ppedit1.setText("");
                    break;

                case R.id.ppzdy_rlyt://自定义
                    // Hides the button and focuses the field for typing; the button reappears once
                    // text is entered or focus leaves.
                    ppfgbtn1.setVisibility(View.GONE);
                    ppedit1.requestFocus();
                    break;


            }
        }
    }

}
