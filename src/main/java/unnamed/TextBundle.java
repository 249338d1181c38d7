/*
 * A mutable holder of a url, a title and a description, with public fields and setters. clone
 * makes a field-by-field copy through Object.clone.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextBundle implements Cloneable{

    public void setUrl(String url) {
        this.url = url;
    }

    public String url;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String title;

    public String desc;

}
