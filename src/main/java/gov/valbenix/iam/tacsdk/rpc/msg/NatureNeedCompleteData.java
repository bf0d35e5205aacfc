/*
 * Carries a certificate type plus CtId and CtOther objects between Android components as a
 * Parcelable. Lombok supplies accessors and the empty constructor, while the parcel constructor
 * and writeToParcel move the three fields.
 */
package gov.valbenix.iam.tacsdk.rpc.msg;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 需要补全证件信息的自然人数据
 */
@Data
@NoArgsConstructor
public class NatureNeedCompleteData implements Parcelable {
    private String certType;
    private CtId ctId;
    private CtOther ctOther;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; changing either order alone
     * misaligns the parcel. readSerializable needs CtId and CtOther to be Serializable, and a null
     * that was written comes back as null.
     */
    protected NatureNeedCompleteData(Parcel in) {
        certType = in.readString();
        ctId = (CtId) in.readSerializable();
        ctOther = (CtOther) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(certType);
        dest.writeSerializable(ctId);
        dest.writeSerializable(ctOther);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NatureNeedCompleteData> CREATOR = new Creator<NatureNeedCompleteData>() {
        @Override
        public NatureNeedCompleteData createFromParcel(Parcel in) {
            return new NatureNeedCompleteData(in);
        }

        @Override
        public NatureNeedCompleteData[] newArray(int size) {
            return new NatureNeedCompleteData[size];
        }
    };
}
