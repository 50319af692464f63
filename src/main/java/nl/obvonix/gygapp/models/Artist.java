/*
 * Artist rows are persisted through the DBFlow BaseModel it extends, and static helpers build
 * query chains on the Artist_Table column properties to load all artists, artists by id, or the
 * favorites. JSON fields are mapped through Gson annotations, while isFavorite and images carry
 * none and are filled only locally. Images are resolved lazily from imageIds in getImages, and
 * Artist_Adapter calls that method to cascade writes and deletes to the images. save() chooses
 * between a full insert for a new row and a partial update for an existing one, so a stored
 * favorite flag survives later saves.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.r;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Artist extends BaseModel
{
    
    @Expose
    @SerializedName("artist_type_id")
    private int artistTypeId;
    @Expose
    @SerializedName("deleted")
    private boolean deleted;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("image_ids")
    private List imageIds;
    /**
     * Cache of the resolved images; public so Artist_Adapter can reset it to null after a delete.
     */
    public List<Image> images;
    /**
     * No Gson annotations, so it is set only by setFavorite or when loaded from the isFavorite
     * column.
     */
    private boolean isFavorite;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("soundcloud_user_id")
    private String soundcloudUserId;
    
    
    public static List<Artist> getAll(){
        return n.c().c(Artist.class).f();
    }
    
    /**
     * A null list yields a new empty list; otherwise get runs once per element, in order, so
     * duplicate ids give repeated entries.
     */
    public static List<Artist> getAll(List artist_ids){
        if(artist_ids == null){
            return new ArrayList<>();
        }
        List<Artist> artists = new ArrayList<>();
    
        for (Object artist_id : artist_ids) {
            artists.add(Artist.get(artist_id));
        }
    
        return artists;
    }
    
    /**
     * Collects the ids of the favorite artists in the order getFavorites returns them; the result
     * is empty when there are none.
     */
    public static List<Integer> getArtistIds(){
        List<Artist> artists = Artist.getFavorites();
        List<Integer> ids = new ArrayList<>();
        for(Artist artist : artists){
            ids.add(artist.getId());
        }
        return ids;
    }
    
    public static Artist get(Object id){
        // Going through the string form accepts Integer, Long or Double ids alike: a Double 42.0
        // becomes "42.0", then 42. Fractions are truncated (3.9 gives 3), and a null or
        // non-numeric id throws NumberFormatException.
        int intId = Double.valueOf(String.valueOf(id)).intValue();
        
        return n.c()
                .c(Artist.class)
                .p(Artist_Table.id.l(intId))
                .h();
    }
    
    public static List<Artist> getFavorites(){
        return n.c()
        .c(Artist.class)
        .p(Artist_Table.isFavorite.l(true))
        .f();
    }
    
    /**
     * Besides the id condition, the isFavorite condition is added through j, and the result is
     * true only when c() on that statement returns exactly 1.
     */
    public static boolean hasArtist(int id){
        r stmt = n.d(Artist_Table.id).c(Artist.class).p(Artist_Table.id.l(id));
        stmt.j(Artist_Table.isFavorite.l(true));
        return stmt.c() == 1;
    }
    
    public int getArtistTypeId(){
        return artistTypeId;
    }
    
    public int getId(){
        return id;
    }
    
    public List getImageIds(){
        return imageIds;
    }
    
    public List<Image> getImages(){
        // An empty list also triggers a reload, so an artist with no images calls Image.getAll on
        // every call.
        if(images == null || images.isEmpty()) {
            images = Image.getAll(imageIds);
        }
        return images;
    }
    
    public String getName(){
        return name;
    }
    
    public String getSoundcloudUserId(){
        // Both null and the empty string come back as null; the adapter binds through this getter,
        // so an empty id is stored as NULL on insert.
        return soundcloudUserId == null ? null : soundcloudUserId.equals("") ? null : soundcloudUserId;
    }
    
    public boolean isDeleted(){
        return deleted;
    }
    
    public boolean isFavorite(){
        return isFavorite;
    }
    
    @Override
    public void save(){
        // A new row takes BaseModel's full save, which includes isFavorite. The update branch
        // writes the raw soundcloudUserId field, so an empty string reaches the column as is
        // there, unlike the insert path.
        if(!this.exists()) {
            super.save();
        }else{
            // existing rows are updated without touching isFavorite
            n.e(Artist.class)
                    .c(Artist_Table.name.l(name),
                            Artist_Table.soundcloudUserId.l(soundcloudUserId),
                            Artist_Table.artistTypeId.l(artistTypeId),
                            Artist_Table.deleted.l(deleted),
                            Artist_Table.imageIds.l(imageIds)
                    )
                    .h(Artist_Table.id.l(id))
                    .q();
        }
    }
    
    public void setArtistTypeId(int artistTypeId){
        this.artistTypeId = artistTypeId;
    }
    
    public void setDeleted(boolean deleted){
        this.deleted = deleted;
    }
    
    public void setFavorite(boolean isFavorite){
        this.isFavorite = isFavorite;
    }
    
    public void setId(int id){
        this.id = id;
    }
    
    public void setImageIds(List<Integer> imageIds){
        this.imageIds = imageIds;
    }
    
    public void setImages(List<Image> images){
        this.images = images;
    }
    
    public void setName(String name){
        this.name = name;
    }
    
    public void setSoundcloudUserId(String soundcloudUserId){
        this.soundcloudUserId = soundcloudUserId;
    }
    
    @Override
    public String toString(){
        // Returns null when no name is set.
        return name;
    }
    

}
