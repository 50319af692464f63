/*
 * Holds a user's profile as parsed from JSON with Gson, where each exposed field maps to a
 * snake_case key such as first_name, and persisted as a DBFlow model through UserInfo_Adapter.
 * Text getters turn null into an empty string, and the completeness checks (getMissingInfo through
 * hasInfo, hasMandatoryInfo and getName) treat the empty string as not filled in. The picture is a
 * separate UserImage object; a picture id may also arrive on its own as picture_image_id, and
 * nothing here keeps the two in step.
 */
package nl.obvonix.gygapp.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class UserInfo extends BaseModel {

    /**
     * Together with userId this forms the table's composite primary key in UserInfo_Adapter.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("middle_name")
    private String middleName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("iban")
    private String iban;

    @Expose
    @SerializedName("birthday")
    private String birthday;

    /**
     * Stored in its own column exactly as received; it is independent of the id of pictureImage.
     */
    @Expose
    @SerializedName("picture_image_id")
    private int pictureImageId;

    /**
     * Persisted by the adapter as the foreign key column pictureImage_id, taken from this image's
     * own id.
     */
    @Expose
    @SerializedName("picture_image")
    private UserImage pictureImage;

    public UserInfo() {
    }

    /**
     * Because of the null-to-"" substitution, callers never get null from the text getters. The
     * adapter's null checks on them therefore always take the non-null branch, so an unset field
     * is stored as an empty string.
     */
    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public String getIban() {
        return iban == null ? "" : iban;
    }

    public int getId() {
        return id;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public String getMiddleName() {
        return middleName == null ? "" : middleName;
    }

    /**
     * Compares the mandatory fields with the filled in fields.
     * @param fields String with the mandatory fields formatted like: "first_name,last_name,gender"
     * @return String with a comma separated representation of the fields that have not been completed.
     */
    public String getMissingInfo(String fields) {
        List<String> missingFields = new ArrayList<>();

        // fields is split on commas without trimming, so "first_name, last_name" checks "
        // last_name". hasInfo does not know that name and reports it as missing, as it does for
        // any unknown name. A null fields throws NullPointerException.
        for (String field : fields.split(",")) {
            if(!hasInfo(field)) {
                missingFields.add(field);
            }
        }

        // List.toString joins with ", ". Missing first_name and gender give "[first_name, gender]"
        // and then "first_name, gender"; no missing fields give "". An empty fields string splits
        // to one empty name, which is counted as missing but still prints as "".
        String output = missingFields.toString();
        output = output.replace("[", "");
        output = output.replace("]", "");

        return output;
    }

    /**
     * Maps the API's snake_case field names to the getters. A value of only spaces counts as
     * filled, since only the empty string is rejected. Unlisted names, including the picture
     * fields, return false.
     */
    private boolean hasInfo(String field) {
        switch (field) {
            case "full_name":
                return !getFullName().equals("");
            case "first_name":
                return !getFirstName().equals("");
            case "middle_name":
                return !getMiddleName().equals("");
            case "last_name":
                return !getLastName().equals("");
            case "gender":
                return !getGender().equals("");
            case "email":
                return !getEmail().equals("");
            case "phone":
                return !getPhone().equals("");
            case "iban":
                return !getIban().equals("");
            case "birthday":
                return !getBirthday().equals("");
            default:
                return false;
        }
    }

    /**
     * Gets the user name of the user Info or uses the fallback name if the first name isn't set.
     * @param fallbackName Name to be used if the first name is not set.
     * @return The user's name or the fallback name.
     */
    public String getName(String fallbackName) {
        // With first name "Ann" and no last name this yields "Ann " with a trailing space. An
        // empty first name returns fallbackName even when a last name is set.
        return (!getFirstName().equals("") ? getFirstName() + " " + getLastName() : fallbackName);
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public UserImage getPictureImage() {
        return pictureImage;
    }

    public int getPictureImageId() {
        return pictureImageId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Get if the user has completed the mandatory information.
     * @return If first name, last name, email address, birthday and gender are filled in.
     */
    public boolean hasMandatoryInfo() {
        // Whitespace-only values pass, because each check compares only against the empty string.
        // Phone, middle name and IBAN are not required here, although getMissingInfo can check
        // them.
        return !getFirstName().equals("")
                && !getLastName().equals("")
                && !getEmail().equals("")
                && !getBirthday().equals("")
                && !getGender().equals("");
    }

    public boolean isNewsletterOptIn() {
        return false;
    }

    public boolean isOptionalCompleted() {
        return false;
    }

    /**
     * The setters store null as given; the getters substitute "" on read.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictureImage(UserImage pictureImage) {
        this.pictureImage = pictureImage;
    }

    public void setPictureImageId(int pictureImageId) {
        this.pictureImageId = pictureImageId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
