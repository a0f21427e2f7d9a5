/*
 * Holds one conference record: an int id plus twelve String fields, read and written through plain
 * getters and setters. CONFERENCE_MASTER$Adapter persists it by reading and assigning the
 * package-private fields directly, and it can be passed between Android components as a
 * Parcelable. All thirteen fields go into the Parcel, but img_path has no table column, so it
 * survives parceling but not a database save and load.
 */
package com.ellelor.intensiva.DbHalper;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CONFERENCE_MASTER extends BaseModel implements Parcelable {

    /**
     * Package-private access lets CONFERENCE_MASTER$Adapter in the same package read and assign
     * these fields without the setters; making them private would break that adapter.
     */
    int conference_id;
    String conference_name;
    String conference_date_from;
    String conference_date_to;
    String createdatetime;
    String image;
    String modifieddatetime;
    String speciality;
    String status;
    String time;
    String venue;
    /**
     * img_path is set only through setImg_path or the Parcel constructor; the adapter never loads
     * it from the database.
     */
    String img_path;
    String conference_date;

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getConference_date() {
        return conference_date;
    }

    public void setConference_date(String conference_date) {
        this.conference_date = conference_date;
    }

    public int getConference_id() {
        return conference_id;
    }

    public void setConference_id(int conference_id) {
        this.conference_id = conference_id;
    }

    public String getConference_name() {
        return conference_name;
    }

    public void setConference_name(String conference_name) {
        this.conference_name = conference_name;
    }

    public String getConference_date_from() {
        return conference_date_from;
    }

    public void setConference_date_from(String conference_date_from) {
        this.conference_date_from = conference_date_from;
    }

    public String getConference_date_to() {
        return conference_date_to;
    }

    public void setConference_date_to(String conference_date_to) {
        this.conference_date_to = conference_date_to;
    }

    public String getCreatedatetime() {
        return createdatetime;
    }

    public void setCreatedatetime(String createdatetime) {
        this.createdatetime = createdatetime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getModifieddatetime() {
        return modifieddatetime;
    }

    public void setModifieddatetime(String modifieddatetime) {
        this.modifieddatetime = modifieddatetime;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    /**
     * Public no-argument constructor called by the adapter's newInstance; it leaves the id at 0
     * and every String null.
     */
    public CONFERENCE_MASTER() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly, because a
        // Parcel stores values only by position; writeString accepts null, so unset fields come
        // back as null.
        dest.writeInt(this.conference_id);
        dest.writeString(this.conference_name);
        dest.writeString(this.conference_date_from);
        dest.writeString(this.conference_date_to);
        dest.writeString(this.createdatetime);
        dest.writeString(this.image);
        dest.writeString(this.modifieddatetime);
        dest.writeString(this.speciality);
        dest.writeString(this.status);
        dest.writeString(this.time);
        dest.writeString(this.venue);
        dest.writeString(this.img_path);
        dest.writeString(this.conference_date);
    }

    /**
     * Reads the thirteen values in the same sequence writeToParcel wrote them; swapping two reads
     * would quietly put one field's text into another.
     */
    protected CONFERENCE_MASTER(Parcel in) {
        this.conference_id = in.readInt();
        this.conference_name = in.readString();
        this.conference_date_from = in.readString();
        this.conference_date_to = in.readString();
        this.createdatetime = in.readString();
        this.image = in.readString();
        this.modifieddatetime = in.readString();
        this.speciality = in.readString();
        this.status = in.readString();
        this.time = in.readString();
        this.venue = in.readString();
        this.img_path = in.readString();
        this.conference_date = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild objects from a Parcel;
     * newArray returns an array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<CONFERENCE_MASTER> CREATOR = new Parcelable.Creator<CONFERENCE_MASTER>() {
        @Override
        public CONFERENCE_MASTER createFromParcel(Parcel source) {
            return new CONFERENCE_MASTER(source);
        }

        @Override
        public CONFERENCE_MASTER[] newArray(int size) {
            return new CONFERENCE_MASTER[size];
        }
    };
}
