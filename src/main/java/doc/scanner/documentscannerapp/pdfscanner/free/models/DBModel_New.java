/*
 * Holds one row's values as plain fields with a getter and setter each. A screen fills it with
 * setters after the no-argument constructor and reads them back with getters. Being Serializable,
 * it can be put into an Intent or Bundle whole.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.models;

import java.io.Serializable;

/**
 * One row of the document database (DBHelper_New): a folder or document of mainTable/subTable, or a page of
 * documentTable. Passed between screens, so Serializable.
 */
public class DBModel_New implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or renaming a field here changes it and breaks reading back copies serialized earlier.
     */
    private int id;
    private int docId;
    private int mainId;
    private int subId;
    /**
     * The state fields from here on are ints, not booleans, and read as 0 until a setter sets
     * them.
     */
    private int favourite;
    private int backup;
    private int lock;
    private int isNew;
    private int isTrash;
    private int selectedfilter;
    /**
     * Text fields stay null until set, so readers must handle null for any of them.
     */
    private String type;
    private String name;
    private String date;
    private String tag;
    private String firstImg;
    private String imgName;
    private String imgPath;
    private String originalImgPath;
    /**
     * The name is kept as spelled here, and the getter and setter follow it (getCropedimgpath,
     * setCropedimgpath).
     */
    private String cropedimgpath;

    /**
     * Leaves all ten int fields at 0 and all nine strings null; nothing else builds this object
     * with values.
     */
    public DBModel_New() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public int getMainId() {
        return mainId;
    }

    public void setMainId(int mainId) {
        this.mainId = mainId;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public int getFavourite() {
        return favourite;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public int getBackup() {
        return backup;
    }

    public void setBackup(int backup) {
        this.backup = backup;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsTrash() {
        return isTrash;
    }

    public void setIsTrash(int isTrash) {
        this.isTrash = isTrash;
    }

    public int getSelectedfilter() {
        return selectedfilter;
    }

    public void setSelectedfilter(int selectedfilter) {
        this.selectedfilter = selectedfilter;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFirstImg() {
        return firstImg;
    }

    public void setFirstImg(String firstImg) {
        this.firstImg = firstImg;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getOriginalImgPath() {
        return originalImgPath;
    }

    public void setOriginalImgPath(String originalImgPath) {
        this.originalImgPath = originalImgPath;
    }

    public String getCropedimgpath() {
        return cropedimgpath;
    }

    public void setCropedimgpath(String cropedimgpath) {
        this.cropedimgpath = cropedimgpath;
    }

    @Override
    public String toString() {
        // Prints all nineteen fields in declaration order; unset strings appear as null and unset
        // ints as 0.
        return "DBModel_New{id=" + id + ", docId=" + docId + ", mainId=" + mainId + ", subId=" + subId + ", favourite=" + favourite + ", backup=" + backup + ", lock=" + lock + ", isNew=" + isNew + ", isTrash=" + isTrash + ", selectedfilter=" + selectedfilter + ", type=" + type + ", name=" + name + ", date=" + date + ", tag=" + tag + ", firstImg=" + firstImg + ", imgName=" + imgName + ", imgPath=" + imgPath + ", originalImgPath=" + originalImgPath + ", cropedimgpath=" + cropedimgpath + '}';
    }
}
