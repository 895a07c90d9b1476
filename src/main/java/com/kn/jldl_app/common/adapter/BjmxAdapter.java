/*
 * Shows comparison rows in one of two modes, chosen by the type passed to the constructor. In mode
 * 0 the rows come from the DlcpmxRslt2 list, and in mode 1 from the YclmxRslt1 list; getCount
 * sizes the list from whichever applies. Each row shows a price, a unit or tax, a name and a stock
 * figure, and carries a click listener on its bxmx view bound to its position. In mode 0 a click
 * sends the item's user id, parsed jibie and name to the onTouchjrbx callback. In mode 1 a click
 * builds a YclItem, appends it to the static SyeViewtwo list, calls yclmxaddbx and finishes the
 * Bjmx activity.
 */
package com.kn.jldl_app.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kn.jldl_app.activity.Bjmx;
import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.fragment.SyeViewtwo;
import com.kn.jldl_app.json.bean.DlcpmxRslt2;
import com.kn.jldl_app.json.bean.YclItem;
import com.kn.jldl_app.json.bean.YclmxRslt1;
import com.kn.jldl_app.ui.R;

import java.util.List;

/**
 * 比较明细列表，
 *
 */
public class BjmxAdapter extends BaseAdapter{
    private LayoutInflater mInflater=null;
    private Bjmx bjmxcon;
    private float tongyijia,baijinjia,huangjinjia,jinpaifwsjia,zliang;
    private String sjhma,jlycldw,fenleiid;
    private int jibie,typeAdp,yclhs;
    private String nametype;
    private List<DlcpmxRslt2> mList;
    private List<YclmxRslt1> mList1;
    public onTouchjrbx jrbxinterface;
    public BjmxAdapter(Context context,int _jibie,int _type,String _nametype,float _tongyijia,
            float _baijinjia,float _huangjinjia,float _jinpaifwsjia,float _zliang
            ,String _sjhma,String _jlycldw,int _yclhs,String _fenleiid,List<DlcpmxRslt2> _mlist,List<YclmxRslt1> _mList1){
        mInflater=LayoutInflater.from(context);
        // The context is cast to Bjmx, so building the adapter with any other Context throws
        // ClassCastException. The stored Bjmx is what a mode 1 click later finishes.
        bjmxcon = (Bjmx) context;
        this.jibie = _jibie;
        this.typeAdp = _type;
        this.nametype= _nametype;
        this.tongyijia = _tongyijia;
        this.baijinjia = _baijinjia;
        this.huangjinjia = _huangjinjia;
        this.jinpaifwsjia = _jinpaifwsjia;
        this.zliang = _zliang;
        this.sjhma = _sjhma;
        this.jlycldw = _jlycldw;
        this.yclhs = _yclhs;
        this.fenleiid = _fenleiid;
        this.mList = _mlist;
        this.mList1 = _mList1;
    }
    /**
     * 厂家的报价，供应商的单价
    */       
    @Override
    public int getCount() {
        // Any type other than 0 is counted from the second list.
        if(typeAdp==0)
        {
            return mList.size();
        }else{
            return mList1.size();
        }
        
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    public void clear(){

     }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder=new MyViewHolder();
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.list_main_bjmx_item, null);
            holder.djmx = (TextView) convertView.findViewById(R.id.djmx);
            holder.mimx = (TextView) convertView.findViewById(R.id.mimx);
            holder.ghsmx = (TextView) convertView.findViewById(R.id.ghsmx);
           holder.kcckmx = (TextView) convertView.findViewById(R.id.kcckmx);
            holder.jrbxmx = (TextView) convertView.findViewById(R.id.bxmx);

            convertView.setTag(holder);
        }else{
            holder = (MyViewHolder) convertView.getTag();
        }
        
        switch(typeAdp){
        case 0:
            // A row whose baojia equals the empty string shows 暂无 for price and unit and hides the
            // bxmx view, so that row gets no click. For example, a baojia of "12.5" instead shows
            // 12.5 and the row's danwei, and the button stays visible.
            if("".equals(mList.get(position).getBaojia())){
                holder.djmx.setText("暂无");
                holder.mimx.setText("暂无");
                holder.jrbxmx.setVisibility(View.INVISIBLE);
            }else{
                holder.djmx.setText(mList.get(position).getBaojia()+"");
                holder.mimx.setText(mList.get(position).getDanwei());
                // Visibility is set in both branches because a recycled view may have been hidden
                // by an earlier row with no quote.
                holder.jrbxmx.setVisibility(View.VISIBLE);
                holder.jrbxmx.setOnClickListener(new jrbxItemListener(position));
            }

            holder.ghsmx.setText(mList.get(position).getMingcheng());
            holder.kcckmx.setText(mList.get(position).getKucun()+"");
            
            break;
        case 1:
            // Mode 1 puts danjia in the price column and shuijin in the unit column.
            holder.djmx.setText(mList1.get(position).getDanjia()+"");
            holder.mimx.setText(mList1.get(position).getShuijin()+"");
            holder.ghsmx.setText(mList1.get(position).getMingcheng());
            holder.kcckmx.setText(mList1.get(position).getKucun()+"");

            // The listener is replaced on each bind, so a recycled view never reports the position
            // of the row it last showed.
            holder.jrbxmx.setOnClickListener(new jrbxItemListener(position));
            break;
        }

           
    return convertView;
}
private class jrbxItemListener implements OnClickListener {
    //item的位置
    private int jrbxm_position;
    /**
     * 一个item的点击都有自己的id     

    */
    jrbxItemListener(int pos){
        this.jrbxm_position = pos; 
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        
        case R.id.bxmx:
            switch(typeAdp){
                case 0:
                    // getJibie is parsed with Integer.parseInt, so a non-numeric value throws
                    // NumberFormatException inside the click.
                    jrbxinterface.getJgnet(jrbxm_position, mList.get(jrbxm_position).getChangjia_user_id(), Integer.parseInt(mList.get(jrbxm_position).getJibie()), mList.get(jrbxm_position).getMingcheng());
                    break;
                case 1:
                    // Price, quoted price, total and subtotal all start as the single unit price,
                    // because the quantity is fixed at one. The stock text appends the unit: a
                    // kucun of 20 with the unit "t" gives "20t".
                    YclItem yclitem = new YclItem();
                    yclitem.setCpname(nametype+"");
                    yclitem.setCpdw(jlycldw);
                    yclitem.setCpprice(mList1.get(jrbxm_position).getDanjia()+"");
                    yclitem.setCpbjprice(mList1.get(jrbxm_position).getDanjia()+"");
                    yclitem.setCpsumprice(mList1.get(jrbxm_position).getDanjia()+"");
                    yclitem.setCpnum("1");//每次购买一件商品
                    yclitem.setCpxiaoji(""+mList1.get(jrbxm_position).getDanjia());
                    yclitem.setCpkucun(""+ mList1.get(jrbxm_position).getKucun()+jlycldw);
                    yclitem.setYclsjhao(sjhma);
                    yclitem.setCppinpai(mList1.get(jrbxm_position).getMingcheng());
                    yclitem.setCpyclgysid(mList1.get(jrbxm_position).getGongyingshang_id());
                    // The fenleiid stored at construction is used here as the spec, and the
                    // constructor's yclhs is used as the tax flag.
                    yclitem.setCpyclgg(fenleiid);//原材料的规格
                    yclitem.setCpyclhanshui(""+yclhs);
                    // The item is appended to the static SyeViewtwo list before yclmxaddbx is
                    // called on the static syyclcon. This screen is closed last.
                    SyeViewtwo.ycllist.add(yclitem);
                    SyeViewtwo.syyclcon.yclmxaddbx();
                    bjmxcon.finish();
                    break;
            }
            break;
        default:
            break;
        }
    }

}
public interface onTouchjrbx
{
    public void getJgnet(int bjdwid,String idstr,int jibie,String name);
    
    
}
/**
 * The callback must be set before a mode 0 row is clicked, because the click handler calls
 * getJgnet on it directly.
 */
public void setonTouchjrbx(onTouchjrbx ontouchjrbx){
    this.jrbxinterface = ontouchjrbx;
}
}
