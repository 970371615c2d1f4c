/*
 * Plain holder for one installed package's label, package name, version name and code, and
 * description, filled through setters.
 */
package one.shot.metro.bindapplist;

/**
 * One installed package as listed for binding: its label, package name, version and description.
 */
public class App {
	private String mTitle;
	private String mPackageName;
	/**
	 * Version name, version code and description have setters but no getters here, so only title
	 * and package name can be read back.
	 */
	private String mVersionName;
	private int mVersionCode;
	private String mDescription;

	public String getTitle(){
		return mTitle;
	}

	public void setTitle(String title){
		mTitle = title;
	}

	public String getPackageName(){
		return mPackageName;
	}

	public void setPackageName(String packageName){
		mPackageName = packageName;
	}

	public void setVersionName(String versionName){
		mVersionName = versionName;
	}

	public void setVersionCode(int versionCode){
		mVersionCode = versionCode;
	}

	public void setDescription(String description){
		mDescription = description;
	}

}
