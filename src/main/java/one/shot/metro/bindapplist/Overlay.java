/*
 * Holds an app name; ListInstalledApps reads these names to pick scroll overlay letters.
 */
package one.shot.metro.bindapplist;

public class Overlay{
	private String mAppName;

	public Overlay(String AppName){
		mAppName = AppName;
	}

	public String getName(){
		return mAppName;
	}

	public void setName(String AppName){
		mAppName = AppName;
	}

}
