/*
 * Hosts a Cocos2d-x game activity and connects its native side to payment, login, analytics and
 * sharing SDKs. onCreate picks a billing setup from getSIMType's IMSI prefix group, then always
 * sets up the UC SDK, Umeng and TaeSDK, and the lifecycle overrides keep those SDKs informed. The
 * static helpers all reach the activity through mAct, which onCreate sets, so they must run only
 * after it. A UC purchase goes from buyItem, which builds an order Intent, through payuc to
 * SDKCore.pay. Its success callback maps the paid amount back to an item id and reports it through
 * nativeBuyItemResult.
 */
package com.velberia.XPaper.uc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.sharesdk.ShareSDKUtils;
import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.callback.LoginCallback;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.Session;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class XPaper extends Cocos2dxActivity {
	
	/**
	 * Shared purchase client, created and initialised only when getSIMType returns 1; it stays
	 * null otherwise.
	 */
	public static Purchase purchase;
	private static final String APPID = "YOUR_MM_APP_ID";
	private static final String APPKEY = "YOUR_MM_APP_KEY";
	/**
	 * Listener handed to purchase.init; it wraps an IAPHandler bound to this activity.
	 */
	private static IAPListener mListener;	
	 static {
	        // Loads the native game library when the class is first initialised, before
	        // nativeBuyItemResult or any other native call can be made.
	        System.loadLibrary("cocos2dcpp");
	    }
	 /**
	  * The single live activity, set in onCreate; every static helper dereferences it, so calling
	  * one before onCreate throws NullPointerException.
	  */
	 static Activity mAct = null;
	 private static Handler handler;
	 private static GameInterface.IPayCallback payCallback;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareSDKUtils.prepare();
		mAct = this;
		
		// getSIMType reads mAct, so it must follow the assignment above; each result starts at
		// most one of the setups below, and 0 (no IMSI or an unknown prefix) starts none.
		int simType = getSIMType();
		if(simType==1)
		{       
			IAPHandler iapHandler = new IAPHandler(this);
			mListener = new IAPListener(this,iapHandler);
			
			purchase = Purchase.getInstance();
	 		
	 		// The app id and key must be set before init, which then reports back through
	 		// mListener.
	 		purchase.setAppInfo(APPID, APPKEY);
			 		
	 		purchase.init(this, mListener);
		}
		
		if(simType==2)
		{
			  Log.d("1","unicom init");
		}
		
		if(simType==3)
		{
			Log.d("1","EgamePay init");

				   EgamePay.init(this);
		}
 		// UC callbacks are registered and the SDK initialised before the first lifecycle event is
 		// sent to it.
 		ucInit();
 		UCGameSdk.defaultSdk().lifeCycle(mAct, ActivityLifeCycle.LIFE_ON_CREATE);
		MobclickAgent.updateOnlineConfig(this);
		MobclickAgent.setDebugMode(true);
		
		TaeSDK.setEnvIndex(1);
		// Initialisation runs asynchronously and its outcome is only logged; nothing here waits
		// for it.
		TaeSDK.asyncInit(this, new InitResultCallback() {
			
			@Override
			public void onSuccess() {
				Log.d("1","\ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\u0279\ufffd");
			}
			
			@Override
			public void onFailure(int code, String msg) {
				Log.d("1","\ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\ucce3"+code);
			}
		});
		
	} 
	private void ucInit()
	{
		do {
			// 支付回调
			UCGameSdk.defaultSdk().setCallback(
					1, new SDKCallbackListener() {

						@Override
						public void onSuccessful(int statusCode, Response response) {
							if (response.getType() == 100) {
								// 支付初始化成功时回调，此时可调用支付方法
							} else if (response.getType() == 101) {
								// 支付成功
								response.setMessage("00");
								try {
									JSONObject obj = new JSONObject(response
											.getData());
									obj.getString("CP_ORDER_ID");//游戏 cp 订单号
									obj.getString("TRADE_ID");//UC 交易号
									obj.getString("PAY_MONEY");//支付金额
									obj.getString("PAY_TYPE");//支付方式
									obj.getString("ORDER_STATUS");//订单状态
									obj.getString("ORDER_FINISH_TIME");//订单完成时间
									obj.getString("PRO_NAME");//商品名称
									obj.optString("EXT_INFO");//透传信息
									obj.optString("ATTACH_INFO");//透传字段
									
								} catch (JSONException e) {
									e.printStackTrace();
								}

							}
						}

						@Override
						public void onErrorResponse(SDKError error) {
							// 支付初始化/请求/订单等失败出错时回调
							Log.d("1","uc 支付初始化失败"+error);
						}
					});

			// 退出回调，不做处理
			UCGameSdk.defaultSdk().setCallback(
					0, new UCCallbackListener<String>() {
						@Override
						public void callback(int statuscode, String data) {
						}
					});			

			// Init exceptions are caught and dropped, so the activity keeps starting even if the
			// UC SDK cannot initialise.
			try {
				// 具体应用申请到的信息根据实际情况书写 appId, cpId, 等
				Bundle bundle = new Bundle();
				bundle.putString("app_id", "YOUR_UC_APP_ID");
				bundle.putString("app_key", "YOUR_UC_APP_KEY");
				Log.d("1","UCGameSdk.defaultSdk().init");
				UCGameSdk.defaultSdk().init(this, bundle);
				Log.d("1","UCGameSdk.defaultSdk().init end");
			} catch (Exception e) {
			}
		} while (false);
		
	}
	/**
	 * Starts a UC payment for an order Intent built by buyItem; the try only covers starting the
	 * payment, because the callbacks run later.
	 */
	public static void payuc (Intent intent)
	  {
		  try
		  {
				SDKCore.pay(mAct, intent, new SDKCallbackListener() {					

					@Override
					public void onSuccessful(int status, Response response) {
						if (response.getType() == 100) {
							// 支付初始化成功时回调，此时可调用支付方法
							Message  msg = new Message();
							// handler is posted to only when it is set; the init-success message
							// is delayed by 3000 ms.
							if (handler != null) {
								handler.sendMessageDelayed(msg, 3000);
							}
						} else if (response.getType() == 101) {
							// 支付成功
							response.setMessage("00");
							Log.d("1","ucpay suces");
							try {
								Log.d("2","ucpay suces");
								String data = response.getData();
								if(data!=null)
								{
									JSONObject obj = new JSONObject(response
											.getData());
						
									Log.d("3","ucpay suces");
									// PAY_MONEY must be an integer string; it is matched against
									// the amounts that buyItem sets.
									int payAmount=Integer.parseInt(obj.getString("PAY_MONEY"));//支付金额
									Log.d("4","ucpay suces");
									
									// Maps the paid amount back to the item id used in buyItem: 2
									// gives 1, 4 gives 2, 8 gives 3, and any other amount keeps
									// the default 1. For example, PAY_MONEY "8" reports item 3.
									int item_id = 1;
									Log.d("5","ucpay suces");
									if(payAmount==2)
										item_id = 1;
									if(payAmount==4)
										item_id = 2;
									if(payAmount==8)
										item_id = 3;
									Log.d("1","ucpay suces"+item_id);	
									// Reports the purchase to native code with status 1 and
									// channel 5 as given here; this happens only when the response
									// carries data.
									XPaper.nativeBuyItemResult(1,item_id,5);
								}
								
							} catch (JSONException e) {
								Log.d("1","ucpay suces printStackTrace");
								e.printStackTrace();
							}
						
							
							// After the native report, the raw data and status are also forwarded
							// to handler when one is set.
							Message  msg = new Message();
							msg.obj = response.getData();
							msg.arg1 = response.getStatus();
							if (handler != null) {
								handler.sendMessage(msg);
							}

						}
					}

					@Override
					public void onErrorResponse(SDKError errortype) {
						Log.d("1","ucpay failed"+errortype);
						
						
					}
				});
		  }catch(Exception e) {
			  e.printStackTrace();
			}
	 }
	 
	 /**
	  * Implemented in the loaded native library; the success callback in payuc is the only caller
	  * shown.
	  */
	 public native static void nativeBuyItemResult(int status, int itemId, int channel);

	    @Override
	    public Cocos2dxGLSurfaceView onCreateView() {
	        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
	        // Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
	        // buffer.
	        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
	        return glSurfaceView;
	    }

	
	    
	    public void showLogin() {
		// Unlike taeLogin, this calls TaeSDK directly on the caller's thread.
		TaeSDK.showLogin(mAct, new LoginCallback() {
			
			@Override
			public void onSuccess(Session session) {
				Toast.makeText(mAct, "\ufffd\ufffd\u04ed"+session.getUser().nick, Toast.LENGTH_SHORT).show();
				
			}
			
			@Override
			public void onFailure(int code, String msg) {
				Toast.makeText(mAct, "\ufffd\ufffd\u0228\u0221\ufffd\ufffd",Toast.LENGTH_SHORT).show();						
			}
		});
    }
    
    
    /**
     * Posts the login screen to the UI thread, so it can be called from any thread; results only
     * log and show a toast.
     */
    public static void taeLogin()
	{
		Log.d("1", "登陆开始ʼ");

		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TaeSDK.showLogin(mAct, new LoginCallback() {
					
					@Override
					public void onSuccess(Session session) {
						Log.d("1", "登陆成功");

						Toast.makeText(mAct, "欢迎"+session.getUser().nick, Toast.LENGTH_SHORT).show();
						
					}
					
					@Override
					public void onFailure(int code, String msg) {
						Log.d("1", "登陆异常"+code);

						Toast.makeText(mAct, "授权取消",Toast.LENGTH_SHORT).show();						
					}
				});
				
			}
		});
		

	}

	public static void umengEvent(String event)
	  {
		  Log.d("1", "umengEvent:"+event);
		  
		  MobclickAgent.onEvent(mAct, event);
	  }
	  
	  public static void umengEvent(String event, String data)
	  {
		  Log.d("1", "umengEvent:"+event+","+data);
		  
		 MobclickAgent.onEvent(mAct, event, data);
	  }
	  
	  public static void umengEventValue(String id, String label, int value)
	  {
		  Log.d("1", "umengEventValue:"+id+","+label+","+value);
		  
		  // The Umeng attributes carry the label and the value as text, and the value is also
		  // passed as the event's numeric value. For example, label "gem" with value 6 gives
		  // ItemPrice "6" and a numeric value of 6.
		  Map<String,String> purchase = new HashMap<String,String>();
		  purchase.put("ItemName",label);//商品名称
		  purchase.put("ItemPrice", String.valueOf(value));//商品价格
		  MobclickAgent.onEventValue(mAct, id, purchase, value);
	  }
	    
	    
	    public static void showItemDetail(final String itemid) {
			
		    // Counts the click under the BookClick event with the item id before the detail page
		    // opens.
		    MobclickAgent.onEvent(mAct, "BookClick", itemid);
			Log.d("1", "商品id:"+itemid);
			        
			TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();
			taeWebViewUiSettings.title= "商品详情";
			TaeSDK.showItemDetail(mAct, new TradeProcessCallback() {
				
				@Override
				public void onPaySuccess(TradeResult tradeResult) {
					Toast.makeText(mAct, "支付成功", Toast.LENGTH_SHORT).show();
					
					
				}

				@Override
				public void onFailure(int bizErrorCode, String message) {
					
					// Only a failure to confirm the order gets its own message; every other error
					// code is shown as a cancelled trade.
					if (bizErrorCode == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
						Toast.makeText(mAct, "确认交易订单失败", Toast.LENGTH_SHORT).show();
					}else {
						Toast.makeText(mAct, "交易取消", Toast.LENGTH_SHORT).show();
					} 
					
				}
			}, taeWebViewUiSettings, itemid, 1, null);
			
		}
	    
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    
	    	// Forwards every activity result to TaeSDK's callback context so its login and trade
	    	// screens can deliver their results.
	    	CallbackContext.onActivityResult(requestCode, resultCode, data);
	    	
	    }
	 @Override 
		public void onResume() { 
			super.onResume(); 
			// super runs first, then each SDK is told of the resume; onPause keeps the same order.
			EgameAgent.onResume( this ); 
			MobclickAgent.onResume(this);
			UCGameSdk.defaultSdk().lifeCycle(mAct, ActivityLifeCycle.LIFE_ON_RESUME);
		} 
	  @Override 
		public void onPause() { 
			super.onPause(); 
			EgameAgent.onPause( this ); 
			MobclickAgent.onPause(this);
			UCGameSdk.defaultSdk().lifeCycle(mAct, ActivityLifeCycle.LIFE_ON_PAUSE);
		} 
	  public static String strMac="000000000000";
	  /**
	   * Reads the Wi-Fi MAC into the shared strMac field and also returns it.
	   */
	  public static String getWifiMacAddress()
	  {
		  WifiManager wifi = (WifiManager)mAct.getSystemService(Context.WIFI_SERVICE);
		  WifiInfo info = wifi.getConnectionInfo();
		  strMac=info.getMacAddress();
		  // When the MAC is unavailable and Wi-Fi is off, Wi-Fi is switched on and polled up to 10
		  // times at 500 ms intervals, about 5 seconds at most, then switched off again. If Wi-Fi
		  // was already on, there is no retry.
		  if(strMac==null){
			  // 临时打开 WiFi 以读取 MAC 地址，读完后再关闭
			  if(!wifi.isWifiEnabled()){
				  wifi.setWifiEnabled(true);
				  for(int i=0;i<10;i++){
					  info = wifi.getConnectionInfo();
					  strMac=info.getMacAddress();
					  if(strMac!=null){
						  break;
					  }
					  try {
						Thread.sleep(500);
					} catch (Exception e) {
					}
				  }
				  wifi.setWifiEnabled(false);
			  }
		  }
		  // Falls back to the same default string that strMac starts with, so callers never get
		  // null.
		  if(strMac==null){
			  strMac="000000000000";
		  }
		  return strMac;
	  }
	  //购买配置	
		public static void buyItem(int id) {

			Log.d("1", "buyItem id"+id);
			
			do {
				// The order id is the current time in milliseconds.
				Intent intent = new Intent();
				intent.putExtra("cp_order_id",
						""+System.currentTimeMillis());
				
				intent.putExtra("app_name", "折纸物语");
				
				// 产品名称
				intent.putExtra("product_name", "钻石");
														
				// 透传信息  玩家玩选择的 product_id
				intent.putExtra("attach_info", ""+id);

				
				// 订单金额
				if(id==1 )
				{
					// Ids 1, 2 and 3 give amounts 2, 4 and 8, which payuc maps back to the same
					// ids; any other id sends no amount.
					intent.putExtra("order_amount", "2");
				}
					
				if(id==2)
					intent.putExtra("order_amount", "4");
				
				if(id==3)
					intent.putExtra("order_amount", "8");
				
				// 是否打开DEBUG模式
			    intent.putExtra("debug_mode", true);

			    // 透传信息
				intent.putExtra("attach_info", "ATTACHINFOtest");
								
				
				// Hands the order straight to payuc; the result arrives later in its callbacks.
				payuc(intent);


				    
			} while (false); 

		
		} 
		
		public static void moreGame()
		  {
			  Log.d("1", "more game");
			  //更多游戏
			  mAct.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// CheckTool.more is called on the UI thread, whatever thread moreGame runs
						// on.
						CheckTool.more(mAct);
					}
				});
			  

		  }
		  
		  public static void exitGame()
		  {
			  getSIMType();
			  Log.d("1", "exit game");
		      
		  }
		  @Override 
		  protected void onDestroy(){
			  // The UC SDK gets the destroy event and exit before super.onDestroy tears the
			  // activity down.
			  UCGameSdk.defaultSdk().lifeCycle(mAct, ActivityLifeCycle.LIFE_ON_DESTROY);
			  UCGameSdk.defaultSdk().exit(null);
			  Log.d("1", "onDestroy game");			  
			  getSIMType();
			  
			   super.onDestroy();			   
		  }  
		  public static int getSIMType()
		   {
			   // Classifies the SIM by the leading digits of its IMSI: 46000, 46002 or 46007 give
			   // 1, 46001 gives 2, 46003 gives 3, and a missing IMSI or any other prefix gives 0.
			   // For example, an IMSI starting "46001" returns 2.
			   TelephonyManager telManager = (TelephonyManager) mAct.getSystemService(Context.TELEPHONY_SERVICE);
			   String imsi = telManager.getSubscriberId();
			   if(null!=imsi)
			   {
				   if(imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007"))
				      return 1;
				   else if(imsi.startsWith("46001"))
				      return 2;
				   else if(imsi.startsWith("46003"))
				      return 3;
			   }
			   return 0;
		   }

}
