package one.shot.metro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

// references to our images
public class ImageAdapter extends BaseAdapter{
	
	/**
	 * The context every new cell view is created with; nothing else here uses it.
	 */
	private Context mContext;
	
	public ImageAdapter(Context mainActivityContext){
		mContext = mainActivityContext;
	}

	/**
	 * The grid shows one cell per array entry, and the length is read on every call. Changing
	 * Constants.mThumbIds after the grid is bound needs notifyDataSetChanged() on this adapter.
	 * Without it the grid keeps the old count and can ask for a position that no longer exists.
	 * The current array gives 547 cells.
	 */
	@Override
	public int getCount() {
		return Constants.mThumbIds.length;
	}

	/**
	 * The position is the only handle on a cell. This returns null for every position, so click
	 * handlers and other callers must look up Constants.mThumbIds[position] themselves.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Every id is 0, so ids cannot tell cells apart. BaseAdapter reports unstable ids by default,
	 * so the grid does not rely on them.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	// create a new ImageView for each item referenced by the Adapter
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		// The position must lie in 0 to getCount() - 1. Anything outside throws
		// ArrayIndexOutOfBoundsException at the lookup below.
		ImageView imageView;
		// Only newly created views get size, scale type and padding here. A recycled view already
		// carries them from when this branch built it. Any attribute that varies by position must
		// be set outside this branch, or it carries over from the cell the view showed last.
		if(convertView == null){  // if it's not recycled, initialize some attributes
			imageView = new ImageView(mContext);
			// AbsListView.LayoutParams takes raw pixels, not dp, so an 85 x 85 cell is physically
			// smaller on denser screens.
			imageView.setLayoutParams(new AbsListView.LayoutParams(85,85));
			// CENTER_CROP scales the image evenly until it covers the whole inner box, then trims
			// the overflow. Non-square icons lose their edges instead of getting empty bars.
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// 8 px on every side leaves 85 - 16 = 69, so the drawable gets a 69 x 69 px box.
			imageView.setPadding(8,8,8,8);
		}
		else{
			// The cast holds because this adapter only ever hands out ImageViews, and the grid
			// passes back views it got from here.
			imageView = (ImageView) convertView;
		}

		// The image is set on every call, new or recycled, because a recycled view still shows the
		// image of its previous position. The Integer entry is unboxed here, so a null element
		// would throw NullPointerException.
		imageView.setImageResource(Constants.mThumbIds[position]);
		return imageView;
	}
	
	
	/**
	 * Drawable ids in grid order; the array index is the grid position. The array holds four runs.
	 * The first is 146 plain icons (0-145). The second is the same 146 names with _black
	 * (146-291). The third is the same again with _grad (292-437). Last come 109 icons without
	 * variants here (438-546), 547 in all. The first three runs line up, so the variants of the
	 * plain icon at index i sit at i + 146 and i + 292; for example 0, 146 and 292 share one base
	 * name. Adding or removing an icon in one run shifts every later position, so edit the three
	 * runs together. The field is public, static and not final: any code can replace it or write
	 * into it, and the grid only sees the change once the adapter is notified. The trailing comma
	 * after the last element is legal Java.
	 */
	public static class Constants {
		
		// Keep all Images in array
		public static Integer[] mThumbIds = 
		{ 
	         R.drawable.aitieba,           R.drawable.android,        R.drawable.apple,  		 				 R.drawable.applications,           
	         R.drawable.astro,     		   R.drawable.audiogalaxy,    R.drawable.b163,                       R.drawable.b360,
	         R.drawable.baidu,             R.drawable.browser,        R.drawable.calculator,                 R.drawable.calender,	
	         R.drawable.camera,            R.drawable.car,            R.drawable.car_home,                   R.drawable.cassette,
	         R.drawable.chase,             R.drawable.clock,          R.drawable.config,           		     R.drawable.contacts,	
	         R.drawable.day_calendar,      R.drawable.digg,           R.drawable.digg3,            	         R.drawable.disney,
	         R.drawable.douban,		  	   R.drawable.drupal,	      R.drawable.ebay_inverse,		         R.drawable.eharmony,				
	         R.drawable.evernote,	       R.drawable.facebook,       R.drawable.facebook2,        	         R.drawable.facebooklike,
	         R.drawable.female_symbol,     R.drawable.firefox,		  R.drawable.flash,          			 R.drawable.flashlight,		
	         R.drawable.flashlightt,       R.drawable.flipclock,      R.drawable.folderclosed,       		     R.drawable.folderdocuments,	
	         R.drawable.foldergames,       R.drawable.folder_images,  R.drawable.foldermusic,        	         R.drawable.folderopen,	
	         R.drawable.foldervideo,       R.drawable.footprints,		  R.drawable.friend,	         			 R.drawable.fruitninja,		
	         R.drawable.gallery,    	   R.drawable.game,           R.drawable.google_buzz,              	 R.drawable.google_map,
	         R.drawable.googlenavi,	       R.drawable.googlevoice,	  R.drawable.halloween_pumpkin,		     R.drawable.headphone,		
	         R.drawable.icon_15,  		   R.drawable.icq,            R.drawable.ie,                         R.drawable.instagram,	
	         R.drawable.internetexplorer,  R.drawable.joomla,         R.drawable.kaixin,           	         R.drawable.kugoo,
	         R.drawable.lastfm2,           R.drawable.lastfm,         R.drawable.leaf,                       R.drawable.linux,
	         R.drawable.llama,             R.drawable.lock,           R.drawable.macos,        		         R.drawable.mail,			
	         R.drawable.male_symbol,       R.drawable.maps,           R.drawable.market,                     R.drawable.markett,	
	         R.drawable.megaphone,		   R.drawable.meinvz,         R.drawable.meituxui,           	     R.drawable.message,	
	         R.drawable.message2,		   R.drawable.msg,            R.drawable.mi,                         R.drawable.msn,
	         R.drawable.music,		       R.drawable.musicnote,      R.drawable.mytracks,        		     R.drawable.notepad,	
	         R.drawable.office,			   R.drawable.opera,  		  R.drawable.pacman_ghost,      		 R.drawable.pageonce,		
	         R.drawable.paypal,			   R.drawable.paypal_,		  R.drawable.pdf,            			 R.drawable.phone,		
	         R.drawable.phone2, 		   R.drawable.photoshopp,	  R.drawable.photoshop,       		     R.drawable.picture,	
	         R.drawable.piggy_bank,		   R.drawable.power,          R.drawable.poweramp,	         		 R.drawable.psychobox,		
	         R.drawable.qq,    	           R.drawable.quicktime,      R.drawable.qzone,              		 R.drawable.radio,
	         R.drawable.renren,		       R.drawable.rss,		      R.drawable.setting,			         R.drawable.settings,
	         R.drawable.shazam,   		   R.drawable.shopping_cart,  R.drawable.sina,            		     R.drawable.skype,	
	         R.drawable.soundhound,		   R.drawable.stop_watch,     R.drawable.talk,            		     R.drawable.taobao,			
	         R.drawable.taskkiller,		   R.drawable.texun,          R.drawable.tmobile,           		     R.drawable.todo,		
	         R.drawable.tree,		       R.drawable.truck,          R.drawable.ttpod,             		     R.drawable.tumbler,		
	         R.drawable.twitter,		   R.drawable.twitter3,		  R.drawable.uc,            		         R.drawable.uc2,		
	         R.drawable.verizonmobile,	   R.drawable.vimeo,          R.drawable.vodafone, 			         R.drawable.weather2,	
	         R.drawable.weixin,			   R.drawable.whatsapp,		  R.drawable.where,          			 R.drawable.wifi,		
	         R.drawable.winamp,            R.drawable.wordpress2,	  R.drawable.xbox,				         R.drawable.yahoo,			
	         R.drawable.youtube2,          R.drawable.zenonia,		  					           																												
	         
	   
	         R.drawable.aitieba_black,           R.drawable.android_black,        R.drawable.apple_black,  		     R.drawable.applications_black,           
	         R.drawable.astro_black,     		 R.drawable.audiogalaxy_black,    R.drawable.b163_black,              R.drawable.b360_black,
	         R.drawable.baidu_black,             R.drawable.browser_black,        R.drawable.calculator_black,        R.drawable.calender_black,	
	         R.drawable.camera_black,            R.drawable.car_black,            R.drawable.car_home_black,          R.drawable.cassette_black,
	         R.drawable.chase_black,             R.drawable.clock_black,          R.drawable.config_black,           	R.drawable.contacts_black,	
	         R.drawable.day_calendar_black,      R.drawable.digg_black,           R.drawable.digg3_black,            	R.drawable.disney_black,
	         R.drawable.douban_black,		  	 R.drawable.drupal_black,		  R.drawable.ebay_inverse_black,     R.drawable.eharmony_black,				
	         R.drawable.evernote_black,	         R.drawable.facebook_black,       R.drawable.facebook2_black,        R.drawable.facebooklike_black,
	         R.drawable.female_symbol_black,     R.drawable.firefox_black,		  R.drawable.flash_black,          	 	R.drawable.flashlight_black,		
	         R.drawable.flashlight_black,        R.drawable.flipclock_black,      R.drawable.folderclosed_black,     R.drawable.folderdocuments_black,	
	         R.drawable.foldergames_black,       R.drawable.folder_images_black,  R.drawable.foldermusic_black,      R.drawable.folderopen_black,	
	         R.drawable.foldervideo_black,       R.drawable.footprints_black,	  R.drawable.friend_black,	         R.drawable.fruitninja_black,		
	         R.drawable.gallery_black,    	     R.drawable.game_black,           R.drawable.google_buzz_black,      R.drawable.google_map_black,
	         R.drawable.googlenavi_black,	     R.drawable.googlevoice_black,	  R.drawable.halloween_pumpkin_black,R.drawable.headphone_black,		
	         R.drawable.icon_15_black,  		 R.drawable.icq_black,            R.drawable.ie_black,               R.drawable.instagram_black,	
	         R.drawable.internetexplorer_black,  R.drawable.joomla_black,         R.drawable.kaixin_black,           R.drawable.kugoo_black,
	         R.drawable.lastfm2_black,           R.drawable.lastfm_black,         R.drawable.leaf_black,             R.drawable.linux_black,
	         R.drawable.llama_black,             R.drawable.lock_black,           R.drawable.macos_black,        	R.drawable.mail_black,			
	         R.drawable.male_symbol_black,       R.drawable.maps_black,           R.drawable.market_black,           R.drawable.markett_black,	
	         R.drawable.megaphone_black,		 R.drawable.meinvz_black,         R.drawable.meituxui_black,         R.drawable.message_black,	
	         R.drawable.message2_black,		     R.drawable.msg_black,            R.drawable.mi_black,               R.drawable.msn_black,
	         R.drawable.music_black,		     R.drawable.musicnote_black,      R.drawable.mytracks_black,         R.drawable.notepad_black,	
	         R.drawable.office_black,			 R.drawable.opera_black,  		  R.drawable.pacman_ghost_black,     R.drawable.pageonce_black,		
	         R.drawable.paypal_black,			 R.drawable.paypal__black,		  R.drawable.pdf_black,              R.drawable.phone_black,		
	         R.drawable.phone2_black, 		     R.drawable.photoshopp_black,	  R.drawable.photoshop_black,        R.drawable.picture_black,	
	         R.drawable.piggy_bank_black,		 R.drawable.power_black,          R.drawable.poweramp_black,         R.drawable.psychobox_black,		
	         R.drawable.qq_black,    	         R.drawable.quicktime_black,      R.drawable.qzone_black,            R.drawable.radio_black,
	         R.drawable.renren_black,		     R.drawable.rss_black,		      R.drawable.setting_black,			 R.drawable.settings_black,
	         R.drawable.shazam_black,   		 R.drawable.shopping_cart_black,  R.drawable.sina_black,             R.drawable.skype_black,	
	         R.drawable.soundhound_black,		 R.drawable.stop_watch_black,     R.drawable.talk_black,             R.drawable.taobao_black,			
	         R.drawable.taskkiller_black,		 R.drawable.texun_black,          R.drawable.tmobile_black,          R.drawable.todo_black,		
	         R.drawable.tree_black,		         R.drawable.truck_black,          R.drawable.ttpod_black,            R.drawable.tumbler_black,		
	         R.drawable.twitter_black,		     R.drawable.twitter3_black,		  R.drawable.uc_black,            	 R.drawable.uc2_black,		
	         R.drawable.verizonmobile_black,	 R.drawable.vimeo_black,          R.drawable.vodafone_black, 		 R.drawable.weather2_black,	
	         R.drawable.weixin_black,			 R.drawable.whatsapp_black,		  R.drawable.where_black,            R.drawable.wifi_black,		
	         R.drawable.winamp_black,            R.drawable.wordpress2_black,	  R.drawable.xbox_black,			 R.drawable.yahoo_black,			
	         R.drawable.youtube2_black,          R.drawable.zenonia_black,		  					           																												

	         R.drawable.aitieba_grad,           R.drawable.android_grad,        R.drawable.apple_grad,   		    R.drawable.applications_grad,           
	         R.drawable.astro_grad,     		R.drawable.audiogalaxy_grad,    R.drawable.b163_grad,                R.drawable.b360_grad,
	         R.drawable.baidu_grad,             R.drawable.browser_grad,        R.drawable.calculator_grad,          R.drawable.calender_grad,	
	         R.drawable.camera_grad,            R.drawable.car_grad,            R.drawable.car_home_grad,            R.drawable.cassette_grad,
	         R.drawable.chase_grad,             R.drawable.clock_grad,          R.drawable.config_grad,           	R.drawable.contacts_grad,	
	         R.drawable.day_calendar_grad,      R.drawable.digg_grad,           R.drawable.digg3_grad,            	R.drawable.disney_grad,
	         R.drawable.douban_grad,		  	R.drawable.drupal_grad,			R.drawable.ebay_inverse_grad,        R.drawable.eharmony_grad,				
	         R.drawable.evernote_grad,	        R.drawable.facebook_grad,       R.drawable.facebook2_grad,           R.drawable.facebooklike_grad,
	         R.drawable.female_symbol_grad,     R.drawable.firefox_grad,		R.drawable.flash_grad,          	    R.drawable.flashlight_grad,		
	         R.drawable.flashlight_grad,        R.drawable.flipclock_grad,      R.drawable.folderclosed_grad,        R.drawable.folderdocuments_grad,	
	         R.drawable.foldergames_grad,       R.drawable.folder_images_grad,  R.drawable.foldermusic_grad,      	R.drawable.folderopen_grad,	
	         R.drawable.foldervideo_grad,       R.drawable.footprints_grad,		R.drawable.friend_grad,	         	R.drawable.fruitninja_grad,		
	         R.drawable.gallery_grad,    	    R.drawable.game_grad,           R.drawable.google_buzz_grad,         R.drawable.google_map_grad,
	         R.drawable.googlenavi_grad,	    R.drawable.googlevoice_grad,	R.drawable.halloween_pumpkin_grad,   R.drawable.headphone_grad,		
	         R.drawable.icon_15_grad,  		    R.drawable.icq_grad,            R.drawable.ie_grad,               	R.drawable.instagram_grad,	
	         R.drawable.internetexplorer_grad,  R.drawable.joomla_grad,         R.drawable.kaixin_grad,           	R.drawable.kugoo_grad,
	         R.drawable.lastfm2_grad,           R.drawable.lastfm_grad,         R.drawable.leaf_grad,             	R.drawable.linux_grad,
	         R.drawable.llama_grad,             R.drawable.lock_grad,           R.drawable.macos_grad,        	R.drawable.mail_grad,			
	         R.drawable.male_symbol_grad,       R.drawable.maps_grad,           R.drawable.market_grad,           	R.drawable.markett_grad,	
	         R.drawable.megaphone_grad,		    R.drawable.meinvz_grad,         R.drawable.meituxui_grad,           	R.drawable.message_grad,	
	         R.drawable.message2_grad,		    R.drawable.msg_grad,            R.drawable.mi_grad,               	R.drawable.msn_grad,
	         R.drawable.music_grad,		        R.drawable.musicnote_grad,      R.drawable.mytracks_grad,        	R.drawable.notepad_grad,	
	         R.drawable.office_grad,			R.drawable.opera_grad,  		R.drawable.pacman_ghost_grad,      	R.drawable.pageonce_grad,		
	         R.drawable.paypal_grad,			R.drawable.paypal__grad,		R.drawable.pdf_grad,            	R.drawable.phone_grad,		
	         R.drawable.phone2_grad, 		    R.drawable.photoshopp_grad,	    R.drawable.photoshop_grad,       	R.drawable.picture_grad,	
	         R.drawable.piggy_bank_grad,		R.drawable.power_grad,          R.drawable.poweramp_grad,	         R.drawable.psychobox_grad,		
	         R.drawable.qq_grad,    	        R.drawable.quicktime_grad,      R.drawable.qzone_grad,              R.drawable.radio_grad,
	         R.drawable.renren_grad,		    R.drawable.rss_grad,		    R.drawable.setting_grad,			R.drawable.settings_grad,
	         R.drawable.shazam_grad,   		    R.drawable.shopping_cart_grad,  R.drawable.sina_grad,            	R.drawable.skype_grad,	
	         R.drawable.soundhound_grad,	    R.drawable.stop_watch_grad,     R.drawable.talk_grad,            	R.drawable.taobao_grad,			
	         R.drawable.taskkiller_grad,		R.drawable.texun_grad,          R.drawable.tmobile_grad,           	R.drawable.todo_grad,		
	         R.drawable.tree_grad,		        R.drawable.truck_grad,          R.drawable.ttpod_grad,              R.drawable.tumbler_grad,		
	         R.drawable.twitter_grad,		    R.drawable.twitter3_grad,		R.drawable.uc_grad,            		R.drawable.uc2_grad,		
	         R.drawable.verizonmobile_grad,		R.drawable.vimeo_grad,          R.drawable.vodafone_grad, 			R.drawable.weather2_grad,	
	         R.drawable.weixin_grad,			R.drawable.whatsapp_grad,		R.drawable.where_grad,            	R.drawable.wifi_grad,		
	         R.drawable.winamp_grad,            R.drawable.wordpress2_grad,	    R.drawable.xbox_grad,				R.drawable.yahoo_grad,			
	         R.drawable.youtube2_grad,          R.drawable.zenonia_grad,		 	   																												

	         R.drawable.adobe6,           R.drawable.aerial1,        R.drawable.airplane2,  		       R.drawable.angry,           
	         R.drawable.appbar7,     		   R.drawable.at_the_rate,    R.drawable.bamboo,                   R.drawable.bicycle4,
	         R.drawable.big7,             R.drawable.binoculars,        R.drawable.blue1,                 R.drawable.bright1,	
	         R.drawable.brooklyn,            R.drawable.bug,            R.drawable.burj1,                   R.drawable.camera14,
	         R.drawable.car14,             R.drawable.chat4,          R.drawable.checked5,           		R.drawable.chinese1,	
	         R.drawable.christ,      R.drawable.clock8,           R.drawable.cogs1,            	         R.drawable.color1,
	         R.drawable.compass4,		  	   R.drawable.compass12,	      R.drawable.cup11,		         R.drawable.currency3,				
	         R.drawable.cursor6,	       R.drawable.cursor10,       R.drawable.cycling,        	         R.drawable.dial,
	         R.drawable.dollar3,     R.drawable.dragon,		  R.drawable.dragon1,          			 R.drawable.eiffel,		
	         R.drawable.email4,       R.drawable.emergency2,      R.drawable.folder25,       		     R.drawable.folder28,	
	         R.drawable.geolocated1,       R.drawable.halloween23,  R.drawable.happy2,        	         R.drawable.heart27,	
	         R.drawable.holidays,  		 R.drawable.icecream6,		  R.drawable.japan9,           	         R.drawable.japan15,		
	         R.drawable.japan21,  		   R.drawable.japan25,            R.drawable.japan28,              R.drawable.japan31,	
	         R.drawable.japan51,  		   R.drawable.japanese,	  R.drawable.japanese4,                    R.drawable.kabah,
	         R.drawable.lavalamp,           R.drawable.liberty1,            R.drawable.lotus2,           R.drawable.map6,	
	         R.drawable.marvel2,       R.drawable.moai1,      R.drawable.monkey,              		     R.drawable.mosque,	
	         R.drawable.mount1,		   R.drawable.office15,         R.drawable.om,                     R.drawable.os2,		
	         R.drawable.pdf3,	       R.drawable.people15,       R.drawable.pisces,             R.drawable.puzzle1,		
	         R.drawable.radar3, 		   R.drawable.rain3,	  R.drawable.refresh12,       		     R.drawable.rotated1,	
	         R.drawable.rupee,		   R.drawable.satellite,          R.drawable.shuriken,             R.drawable.shuriken1,		
	         R.drawable.skydrive2,	   R.drawable.sleeping2,          R.drawable.smiley,           R.drawable.smiley1,		
	         R.drawable.smiley2,	   R.drawable.smiling,          R.drawable.snowboarding,       R.drawable.social85,		
	         R.drawable.social91,	   R.drawable.soda3,          R.drawable.spider,             R.drawable.sportive14,		
	         R.drawable.spy,			   R.drawable.star10,          R.drawable.sun6,             R.drawable.sydney,
	         R.drawable.texas,		   R.drawable.the1,          R.drawable.torii1,        		     R.drawable.toungue,	
	         R.drawable.tower3,		   R.drawable.up12,           R.drawable.visualstudio1,        R.drawable.wifi14,			
	         R.drawable.windows8,	   R.drawable.windows9,          R.drawable.xbox1,           R.drawable.youtube3,		
	         R.drawable.youtube6,	   				
		};
	}	
}
