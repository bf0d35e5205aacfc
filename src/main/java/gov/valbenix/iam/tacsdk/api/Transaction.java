/*
 * Holds the inputs one account flow collects across screens and carries them between Android
 * components as a Parcelable. newInstance fixes the user type and flow type; the other fields are
 * filled through the setters Lombok's @Data generates. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must always change together.
 */
package gov.valbenix.iam.tacsdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * What one account flow (password reset or change, phone change, result page) carries from screen
 * to screen; type says which flow (e.g. 3 forgotten password, 6 change password).
 */
@Data
public class Transaction implements Parcelable {
    private UserType userType;
    private int type;
    private String loginNumber;
    private String password;
    private String tokenSno;
    private String sessionNo;
    private String certType;
    private String corpType;
    private String corpCreditCode;
    private String idCardNumber;
    private String mobile;
    private String verifyCode;
    private String faceImg;
    private String natureIdcardName;
    private String natureIdcardNumber;

    /**
     * This is the only way to build one outside the class and its parcel path, since the
     * no-argument constructor is private; every other field starts null.
     */
    public static Transaction newInstance(UserType userType, int type) {
        Transaction transaction = new Transaction();
        transaction.userType = userType;
        transaction.type = type;
        return transaction;
    }

    public boolean isNature() {
        return userType == UserType.NATURE;
    }

    private Transaction() {
    }

    /**
     * Mirrors writeToParcel field for field, so adding, dropping or reordering a field on one side
     * only shifts every later read.
     */
    protected Transaction(Parcel in) {
        String user = in.readString();
        // The enum travels as its name, with a null type written as a null string, so null
        // survives the round trip; a name missing from UserType makes valueOf throw.
        userType = user == null ? null : UserType.valueOf(user);
        type = in.readInt();
        loginNumber = in.readString();
        password = in.readString();
        tokenSno = in.readString();
        sessionNo = in.readString();
        certType = in.readString();
        corpType = in.readString();
        corpCreditCode = in.readString();
        idCardNumber = in.readString();
        mobile = in.readString();
        verifyCode = in.readString();
        faceImg = in.readString();
        natureIdcardName = in.readString();
        natureIdcardNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userType == null ? null : userType.name());
        dest.writeInt(type);
        dest.writeString(loginNumber);
        dest.writeString(password);
        dest.writeString(tokenSno);
        dest.writeString(sessionNo);
        dest.writeString(certType);
        dest.writeString(corpType);
        dest.writeString(corpCreditCode);
        dest.writeString(idCardNumber);
        dest.writeString(mobile);
        dest.writeString(verifyCode);
        dest.writeString(faceImg);
        dest.writeString(natureIdcardName);
        dest.writeString(natureIdcardNumber);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}
