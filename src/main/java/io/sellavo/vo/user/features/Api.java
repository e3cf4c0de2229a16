/*
 * Holds one boolean flag that Gson reads from the JSON key "public" and that passes between
 * Android components as a Parcelable. The parcel constructor reads back the single value that
 * writeToParcel writes.
 */
package io.sellavo.vo.user.features;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Api implements Parcelable {

    /**
     * The JSON key is a Java keyword, so the field has another name and this annotation maps the
     * key to it.
     */
    @SerializedName("public")
    private boolean publicApi;

    public Api() {
    }

    protected Api(Parcel in) {
        publicApi = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public boolean isPublic() {
        return publicApi;
    }

    public void setPublic(boolean publicApi) {
        this.publicApi = publicApi;
    }

    public static final Creator<Api> CREATOR = new Creator<Api>() {
        @Override
        public Api createFromParcel(Parcel in) {
            return new Api(in);
        }

        @Override
        public Api[] newArray(int size) {
            return new Api[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(publicApi);
    }
}
