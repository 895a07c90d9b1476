package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.HcDlcpReadLv;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Brand selection wheel: loads the brand list either from the local price cache
 * or from the network, fills the parallel lists of prices and units, and updates
 * the price labels and row visibility to match the chosen brand.
 */
@SuppressLint("NewApi")
public class SyeViewone extends Fragment implements View.OnClickListener,
		OnWheelChangedListener, OnWheelScrollListener, ApiAsyncTask.ApiRequestListener {

	/** jl品牌 wheel */
	private WheelView pp_wheelview;
	private String ppkeyid;

	/**
	 * line1 shows the Fuwushang price, line2 Huangjinxiaoshou, line21 Baijinxiaoshou and line3
	 * Luguo; each row and its yuan label are shown or hidden together through the matching
	 * RelativeLayout.
	 */
	private TextView line1dj;
	private TextView line2dj;
	private TextView line21dj;
	private TextView line3dj;
	private float jldj1;
	private float jldj2;
	private float jldj21;
	private float jldj3;

	private TextView line1yuan;
	private TextView line2yuan;
	private TextView line21yuan;
	private TextView line3yuan;

	private float jlzliang;// 公斤
	private String jldw;// 单位
	
	private RelativeLayout line1rlyt;
	private RelativeLayout line2rlyt;
	private RelativeLayout line21rlyt;
	private RelativeLayout line3rlyt;
	List<PinpaiFactoryResult> children_pinpai;
	private String[] arrstr_pinpai;// 缓存品牌
	
	/**
	 * wheel6 is 0 while the wheel holds real brands and 1 while it holds only the no-data
	 * placeholder.
	 */
	private int wheel6, nowheel6;
	
	/**
	 * Parallel lists, one entry per brand in wheel order. The lookups below read all of them at
	 * the same wheel index, so index i must name the same brand in every list.
	 */
	private List<String> hcpparr,
      hcjbarr,
      hcxsjbarr,
      hczhongliangarr,
      hcdanweiarr,
      hctyjiaarr,
      hchjjiaarr,
      hcbjjiaarr,
      hcjpjiaarr;

	/**
	 * Fills the brand wheel for keyid and shows the prices of the brand the wheel lands on. With a
	 * network and tel_m equal to 2, or with no network at all, the brand list is read from
	 * PriceCache; with a network and any other tel_m it is requested from the server.
	 */
	private void updatePinPai(String keyid) {
		// Kept so the requested key is still known when an asynchronous reply arrives.
		ppkeyid = keyid;
		nowheel6 = 0;
		
		if (Utils.isNetworkAvailable(getActivity())) {
			if (MainActivity.tel_m == 2) {
				// The wheel is moved to the first brand before its adapter is replaced, and the
				// index read back after the refill is used on every list.
				pp_wheelview.setCurrentItem(0);
				
				// This cache parsing is repeated in the offline branch below; any change has to be
				// made in both places.
				String price_info = FiveViewFragment.PriceCache.getAsString(keyid);
				if (!TextUtils.isEmpty(price_info)) {

					Gson gson = new Gson();
					HcDlcpReadLv hcread = gson.fromJson(price_info.toString(),
							HcDlcpReadLv.class);

					if (hcread.getReadlv().size() > 0) {
						nowheel6 = 0;
						wheel6 = 0;
						arrstr_pinpai = new String[hcread.getReadlv().size()];

                        // Lists are cleared rather than replaced, so old entries never mix with
                        // the new brand list.
                        if(hcpparr!=null) hcpparr.clear();
                        if(hcjbarr!=null) hcjbarr.clear() ;
                        if(hcxsjbarr!=null) hcxsjbarr.clear();
                        if(hczhongliangarr!=null) hczhongliangarr.clear();
                        if(hcdanweiarr!=null) hcdanweiarr.clear();
                        if(hctyjiaarr!=null) hctyjiaarr.clear();
                        if(hchjjiaarr!=null) hchjjiaarr.clear();
                        if(hcbjjiaarr!=null) hcbjjiaarr.clear();
                        if(hcjpjiaarr!=null) hcjpjiaarr.clear() ;

						for (int i = 0; i < hcread.getReadlv().size(); i++) {

							arrstr_pinpai[i] = (hcread.getReadlv().get(i)).getChangjia();
							hcpparr.add((hcread.getReadlv().get(i)).getChangjia());
							hcjbarr.add(""+(hcread.getReadlv().get(i)).getJibie());
							
							// Each level decides which of the four prices exist. Prices the level
							// does not offer are stored as "0.0", so that Float.parseFloat later
							// yields 0 rather than throwing. For example, a level-10 brand with
							// Luguo 12.5 gets "12.5" in hctyjiaarr and "0.0" in the other three.
							if ((hcread.getReadlv().get(i)).getJibie() == 10) {
								hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
								hchjjiaarr.add("0.0");
								hcbjjiaarr.add("0.0");
								hcjpjiaarr.add("0.0");
								// "2" is a filler that matches neither sale level tested below.
								// Only level 9 stores its real sale level.
								hcxsjbarr.add("2");
							} else if ((hcread.getReadlv().get(i)).getJibie() == 9) {
								hcxsjbarr.add((hcread.getReadlv().get(i)).getXiaoshoujibie());
								// The sale level is parsed as an int; a value that is not a number
								// throws NumberFormatException here.
								if (Integer.parseInt((hcread.getReadlv().get(i)).getXiaoshoujibie()) == 0) {
									hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
									hchjjiaarr.add(""+(hcread.getReadlv().get(i)).getHuangjinxiaoshou());
									hcbjjiaarr.add("0.0");
									hcjpjiaarr.add("0.0");
								} else if (Integer.parseInt((hcread.getReadlv().get(i)).getXiaoshoujibie()) == 1) {
									hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
									hchjjiaarr.add("0.0");
									hcbjjiaarr.add(""+(hcread.getReadlv().get(i)).getBaijinxiaoshou());
									hcjpjiaarr.add("0.0");
								}
							} else if ((hcread.getReadlv().get(i)).getJibie() == 8) {
								hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
								hchjjiaarr.add(""+(hcread.getReadlv().get(i)).getHuangjinxiaoshou());
								hcbjjiaarr.add(""+(hcread.getReadlv().get(i)).getBaijinxiaoshou());
								hcjpjiaarr.add(""+(hcread.getReadlv().get(i)).getFuwushang());
								hcxsjbarr.add("2");
							} else if ((hcread.getReadlv().get(i)).getJibie() == 3) {
								hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
								hchjjiaarr.add("0.0");
								hcbjjiaarr.add("0.0");
								hcjpjiaarr.add(""+(hcread.getReadlv().get(i)).getFuwushang());

								hcxsjbarr.add("2");
							} else {
								// For levels other than 10, 9, 8 and 3, only the sale-level filler
								// is added and no price entries are added.
								hcxsjbarr.add("2");
							}
							// Weight and unit are added for every brand whatever its level.
							hczhongliangarr.add(""+(hcread.getReadlv().get(i)).getZhongliang());
							hcdanweiarr.add(""+(hcread.getReadlv().get(i)).getDanwei());
						}

						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
								getActivity(), arrstr_pinpai);
						array.setTextSize(12);
						array.setTextColor(getResources()
								.getColor(R.color.black));
						pp_wheelview.setViewAdapter(array);

						if(hcpparr.size() > 0 ) {
							
							// Every list is read at this index, so it must be below the size of
							// each of them.
							int pCurrenthc=pp_wheelview.getCurrentItem();                                
                          
                        	  // Row visibility follows the price columns filled above. Level 10
                        	  // shows only line3. Level 9 shows line3 plus line2 for sale level 0,
                        	  // or plus line21 for sale level 1. Level 3 shows line1 and line3,
                        	  // and any other level shows all four. Line3 is shown in every case.
                        	  if((Integer.parseInt(hcjbarr.get(pCurrenthc))==10)) {
                        		  line1rlyt.setVisibility(View.GONE);
                          		  line2rlyt.setVisibility(View.GONE);
                          		  line21rlyt.setVisibility(View.GONE);
                          		  line3rlyt.setVisibility(View.VISIBLE);
                          	   } else if (((Integer.parseInt(hcjbarr.get(pCurrenthc)))==9)) {
  									if ((Integer.parseInt(hcxsjbarr
  											.get(pCurrenthc))==0)) {
  										line1rlyt.setVisibility(View.GONE);
                            		  	line2rlyt.setVisibility(View.VISIBLE);
                            		  	line21rlyt.setVisibility(View.GONE);
                            		  	line3rlyt.setVisibility(View.VISIBLE);
  									} else if ((Integer.parseInt(hcxsjbarr
  											.get(pCurrenthc)))==1) {
  										line1rlyt.setVisibility(View.GONE);
                            		 	line2rlyt.setVisibility(View.GONE);
                            		 	line21rlyt.setVisibility(View.VISIBLE);
                            		 	line3rlyt.setVisibility(View.VISIBLE);
  									} 
  								} else if (((Integer.parseInt(hcjbarr.get(pCurrenthc))==3))) {
                            	  	line1rlyt.setVisibility(View.VISIBLE);
  									line2rlyt.setVisibility(View.GONE);
  									line21rlyt.setVisibility(View.GONE);
  									line3rlyt.setVisibility(View.VISIBLE);
  								} else {
  										line1rlyt.setVisibility(View.VISIBLE);
  										line2rlyt.setVisibility(View.VISIBLE);
  										line21rlyt.setVisibility(View.VISIBLE);
  										line3rlyt.setVisibility(View.VISIBLE);
  								}
                        	  
                        	  // Prices are parsed back from the strings stored above; a "0.0"
                        	  // filler shows as 0.
                        	  jldj1 = Tools.getFloat(Float.parseFloat((hcjpjiaarr.get(pCurrenthc))),1);
                        	  jldj2 = Tools.getFloat(Float.parseFloat((hchjjiaarr.get(pCurrenthc))),1);
                        	  jldj21 = Tools.getFloat(Float.parseFloat((hcbjjiaarr.get(pCurrenthc))),1);
                        	  jldj3 = Tools.getFloat(Float.parseFloat((hctyjiaarr.get(pCurrenthc))), 1);
							
                        	  line1dj.setText("" + jldj1);
                        	  line2dj.setText("" + jldj2);
                        	  line21dj.setText("" + jldj21);
                        	  line3dj.setText("" + jldj3);
                          
                        	  jlzliang =Float.parseFloat((hczhongliangarr.get(pCurrenthc))) ;
							  jldw = hcdanweiarr.get(pCurrenthc);
								
							  // The unit comes from the same brand entry, so a brand with unit 米
							  // reads "元/米".
							  line1yuan.setText("元/" + jldw);
							  line2yuan.setText("元/" + jldw);
							  line21yuan.setText("元/" + jldw);
							  line3yuan.setText("元/" + jldw);
							
						} else {
							jldj1 = 0;
							jldj2 =0;
							jldj21 =0;
							jldj3 = 0;
						   line1dj.setText("0");
						   line2dj.setText("0");
						   line21dj.setText("0");
						   line3dj.setText("0");
						
						   jlzliang =0 ;
						   jldw = "米";//数据库没有取到默认为米
							
						   line1yuan.setText("元/" + jldw);
						   line2yuan.setText("元/" + jldw);
						   line21yuan.setText("元/" + jldw);
						   line3yuan.setText("元/" + jldw);
						}
					
					} else {
						/** 品牌与规格的级联 **/
						wheel6 = 1;
						// Placeholder entry so the wheel is never empty. No price lists are
						// rebuilt here, so they keep whatever they held before.
						arrstr_pinpai = new String[1];
						arrstr_pinpai[0] = "暂无数据";
						/** 品牌 **/
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
								getActivity(), arrstr_pinpai);
						array.setTextSize(12);
						array.setTextColor(getResources()
								.getColor(R.color.black));

						pp_wheelview.setViewAdapter(array);

						jldj1 = 0;
						jldj2 =0;
						jldj21 =0;
						jldj3 = 0;
					   line1dj.setText("0");
					   line2dj.setText("0");
					   line21dj.setText("0");
					   line3dj.setText("0");
					
					   jlzliang =0 ;
					   jldw = "米";//数据库没有取到默认为米
						
					   line1yuan.setText("元/" + jldw);
					   line2yuan.setText("元/" + jldw);
					   line21yuan.setText("元/" + jldw);
					   line3yuan.setText("元/" + jldw);
					}

				} else {
					// 为空

					/** 品牌与规格的级联 **/
					wheel6 = 1;
					arrstr_pinpai = new String[1];
					arrstr_pinpai[0] = "暂无数据";
					/** 品牌 **/
					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_pinpai);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));

					pp_wheelview.setViewAdapter(array);

					jldj1 = 0;
					jldj2 =0;
					jldj21 =0;
					jldj3 = 0;
				   line1dj.setText("0");
				   line2dj.setText("0");
				   line21dj.setText("0");
				   line3dj.setText("0");
				
				   jlzliang =0 ;
				   jldw = "米";//数据库没有取到默认为米
					
				   line1yuan.setText("元/" + jldw);
				   line2yuan.setText("元/" + jldw);
				   line21yuan.setText("元/" + jldw);
				   line3yuan.setText("元/" + jldw);
				
				}
				
			} else {
				// The reply is delivered to this fragment, which is passed as the
				// ApiRequestListener.
				HomeAPI.getAllPinpai(getActivity().getApplicationContext(),
						this, keyid);
			}

		} else {
			// Without a network the cache is the only source, whatever the value of tel_m.
			pp_wheelview.setCurrentItem(0);
			String price_info = FiveViewFragment.PriceCache.getAsString(keyid);
			if (!TextUtils.isEmpty(price_info)) {

				Gson gson = new Gson();
				HcDlcpReadLv hcread = gson.fromJson(price_info.toString(),
						HcDlcpReadLv.class);

				if (hcread.getReadlv().size() > 0) {
					nowheel6 = 0;
					wheel6 = 0;
					arrstr_pinpai = new String[hcread.getReadlv().size()];

                    if(hcpparr!=null) hcpparr.clear();
                    if(hcjbarr!=null) hcjbarr.clear() ;
                    if(hcxsjbarr!=null) hcxsjbarr.clear();
                    if(hczhongliangarr!=null) hczhongliangarr.clear();
                    if(hcdanweiarr!=null) hcdanweiarr.clear();
                    if(hctyjiaarr!=null) hctyjiaarr.clear();
                    if(hchjjiaarr!=null) hchjjiaarr.clear();
                    if(hcbjjiaarr!=null) hcbjjiaarr.clear();
                    if(hcjpjiaarr!=null) hcjpjiaarr.clear() ;

					for (int i = 0; i < hcread.getReadlv().size(); i++) {

						arrstr_pinpai[i] = (hcread.getReadlv().get(i)).getChangjia();
						hcpparr.add((hcread.getReadlv().get(i)).getChangjia());
						hcjbarr.add(""+(hcread.getReadlv().get(i)).getJibie());
						
						if ((hcread.getReadlv().get(i)).getJibie() == 10) {
							hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
							hchjjiaarr.add("0.0");
							hcbjjiaarr.add("0.0");
							hcjpjiaarr.add("0.0");
							hcxsjbarr.add("2");
						} else if ((hcread.getReadlv().get(i)).getJibie() == 9) {
							hcxsjbarr.add((hcread.getReadlv().get(i)).getXiaoshoujibie());
							if (Integer.parseInt((hcread.getReadlv().get(i)).getXiaoshoujibie()) == 0) {
								hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
								hchjjiaarr.add(""+(hcread.getReadlv().get(i)).getHuangjinxiaoshou());
								hcbjjiaarr.add("0.0");
								hcjpjiaarr.add("0.0");
							} else if (Integer.parseInt((hcread.getReadlv().get(i)).getXiaoshoujibie()) == 1) {
								hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
								hchjjiaarr.add("0.0");
								hcbjjiaarr.add(""+(hcread.getReadlv().get(i)).getBaijinxiaoshou());
								hcjpjiaarr.add("0.0");
							}
						} else if ((hcread.getReadlv().get(i)).getJibie() == 8) {
							hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
							hchjjiaarr.add(""+(hcread.getReadlv().get(i)).getHuangjinxiaoshou());
							hcbjjiaarr.add(""+(hcread.getReadlv().get(i)).getBaijinxiaoshou());
							hcjpjiaarr.add(""+(hcread.getReadlv().get(i)).getFuwushang());
							hcxsjbarr.add("2");
						} else if ((hcread.getReadlv().get(i)).getJibie() == 3) {
							hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
							hchjjiaarr.add("0.0");
							hcbjjiaarr.add("0.0");
							hcjpjiaarr.add(""+(hcread.getReadlv().get(i)).getFuwushang());

							hcxsjbarr.add("2");
						} else {
							hcxsjbarr.add("2");
						}
						hczhongliangarr.add(""+(hcread.getReadlv().get(i)).getZhongliang());
						hcdanweiarr.add(""+(hcread.getReadlv().get(i)).getDanwei());
					}

					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_pinpai);
					array.setTextSize(12);
					array.setTextColor(getResources()
							.getColor(R.color.black));
					pp_wheelview.setViewAdapter(array);

					if(hcpparr.size() > 0 ) {
						
						int pCurrenthc=pp_wheelview.getCurrentItem();                                
                      
                    	  if((Integer.parseInt(hcjbarr.get(pCurrenthc))==10)) {
                    		  line1rlyt.setVisibility(View.GONE);
                      		  line2rlyt.setVisibility(View.GONE);
                      		  line21rlyt.setVisibility(View.GONE);
                      		  line3rlyt.setVisibility(View.VISIBLE);
                      	   } else if (((Integer.parseInt(hcjbarr.get(pCurrenthc)))==9)) {
								if ((Integer.parseInt(hcxsjbarr
										.get(pCurrenthc))==0)) {
									line1rlyt.setVisibility(View.GONE);
                        		  	line2rlyt.setVisibility(View.VISIBLE);
                        		  	line21rlyt.setVisibility(View.GONE);
                        		  	line3rlyt.setVisibility(View.VISIBLE);
								} else if ((Integer.parseInt(hcxsjbarr
										.get(pCurrenthc))==1)) {
									line1rlyt.setVisibility(View.GONE);
                        		 	line2rlyt.setVisibility(View.GONE);
                        		 	line21rlyt.setVisibility(View.VISIBLE);
                        		 	line3rlyt.setVisibility(View.VISIBLE);
								} 
							} else if (((Integer.parseInt(hcjbarr.get(pCurrenthc))==3))) {
                        	  	line1rlyt.setVisibility(View.VISIBLE);
								line2rlyt.setVisibility(View.GONE);
								line21rlyt.setVisibility(View.GONE);
								line3rlyt.setVisibility(View.VISIBLE);
							} else {
									line1rlyt.setVisibility(View.VISIBLE);
									line2rlyt.setVisibility(View.VISIBLE);
									line21rlyt.setVisibility(View.VISIBLE);
									line3rlyt.setVisibility(View.VISIBLE);
							}
                    	  
                    	  jldj1 = Tools.getFloat(Float.parseFloat((hcjpjiaarr.get(pCurrenthc))),1);
                    	  jldj2 = Tools.getFloat(Float.parseFloat((hchjjiaarr.get(pCurrenthc))),1);
                    	  jldj21 = Tools.getFloat(Float.parseFloat((hcbjjiaarr.get(pCurrenthc))),1);
                    	  jldj3 = Tools.getFloat(Float.parseFloat((hctyjiaarr.get(pCurrenthc))), 1);
						
                    	  line1dj.setText("" + jldj1);
                    	  line2dj.setText("" + jldj2);
                    	  line21dj.setText("" + jldj21);
                    	  line3dj.setText("" + jldj3);
                      
                    	  jlzliang =Float.parseFloat((hczhongliangarr.get(pCurrenthc))) ;
						  jldw = hcdanweiarr.get(pCurrenthc);
							
						  line1yuan.setText("元/" + jldw);
						  line2yuan.setText("元/" + jldw);
						  line21yuan.setText("元/" + jldw);
						  line3yuan.setText("元/" + jldw);
						
					} else {
						jldj1 = 0;
						jldj2 =0;
						jldj21 =0;
						jldj3 = 0;
					   line1dj.setText("0");
					   line2dj.setText("0");
					   line21dj.setText("0");
					   line3dj.setText("0");
					
					   jlzliang =0 ;
					   jldw = "米";//数据库没有取到默认为米
						
					   line1yuan.setText("元/" + jldw);
					   line2yuan.setText("元/" + jldw);
					   line21yuan.setText("元/" + jldw);
					   line3yuan.setText("元/" + jldw);
					}
				
				} else {
					/** 品牌与规格的级联 **/
					nowheel6 = 1;
					wheel6 = 1;
					// Unlike the other no-data branches, this one also sets nowheel6 to 1 and
					// drops children_pinpai.
					children_pinpai = null;
					arrstr_pinpai = new String[1];
					arrstr_pinpai[0] = "暂无数据";
					/** 品牌 **/
					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_pinpai);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));

					pp_wheelview.setViewAdapter(array);
					
					jldj1 = 0;
					jldj2 =0;
					jldj21 =0;
					jldj3 = 0;
				   line1dj.setText("0");
				   line2dj.setText("0");
				   line21dj.setText("0");
				   line3dj.setText("0");
				
				   jlzliang =0 ;
				   jldw = "米";//数据库没有取到默认为米
					
				   line1yuan.setText("元/" + jldw);
				   line2yuan.setText("元/" + jldw);
				   line21yuan.setText("元/" + jldw);
				   line3yuan.setText("元/" + jldw);
				}

			} else {
				// 为空

				/** 品牌与规格的级联 **/
				wheel6 = 1;
				arrstr_pinpai = new String[1];
				arrstr_pinpai[0] = "暂无数据";
				/** 品牌 **/
				ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				array.setTextSize(12);
				array.setTextColor(getResources().getColor(R.color.black));

				pp_wheelview.setViewAdapter(array);
				
				jldj1 = 0;
				jldj2 =0;
				jldj21 =0;
				jldj3 = 0;
			   line1dj.setText("0");
			   line2dj.setText("0");
			   line21dj.setText("0");
			   line3dj.setText("0");
			
			   jlzliang =0 ;
			   jldw = "米";//数据库没有取到默认为米
				
			   line1yuan.setText("元/" + jldw);
			   line2yuan.setText("元/" + jldw);
			   line21yuan.setText("元/" + jldw);
			   line3yuan.setText("元/" + jldw);
			}
		}

	}
	

	
}
