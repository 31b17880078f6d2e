package android.databinding;
import com.ck.consumer_app.BR;
class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    /**
     * Builds the binding for a layout with one root. Unknown layout ids give null. A missing root
     * tag, or any tag other than the expected one, throws.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.ck.consumer_app.R.layout.activity_login: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/activity_login_0".equals(tag)) {
                            return new com.ck.consumer_app.databinding.ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
        }
        return null;
    }
    /**
     * No layout here has several roots, so this returns null for every id.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }
    /**
     * Maps a layout tag back to its id. A null or unknown tag gives 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        switch(code) {
            // The case value is the String.hashCode of the tag checked below. The equals check
            // rejects other strings with the same hash.
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.ck.consumer_app.R.layout.activity_login;
                }
                break;
            }
        }
        return 0;
    }
    /**
     * Indexes follow BR, so 0 is "_all" and 1 is "LoginOnClick". Ids out of range give null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"LoginOnClick"};
    }
}
