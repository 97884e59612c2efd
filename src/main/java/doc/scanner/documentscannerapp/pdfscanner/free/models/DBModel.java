/*
 * Carries one group or document record between screens and the database helper. Being Serializable
 * lets it be put into an Intent extra or a Bundle. The backup, favourite and lock flags are
 * strings that start out as "no", not booleans.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.models;

import java.io.Serializable;

public class DBModel implements Serializable {

    /**
     * These three fields are public, so they can be read and written directly as well as through
     * their accessors.
     */
    public String group_table_name;
    public String group_name;
    public String group_date;
    /**
     * Stays 0 until setId is called, since neither constructor sets it.
     */
    private int id;
    private String group_first_img;
    private String group_doc_img;
    private String group_doc_name;
    private String group_doc_original_img;
    private String group_tag;
    /**
     * Each flag is "no" after either constructor, because field initializers run before the
     * constructor body.
     */
    private String group_doc_backup = "no";
    private String group_doc_favourite = "no";
    private String group_backup = "no";
    private String group_lock = "no";
    private String group_favourite = "no";

    /**
     * Leaves every text field null except the flags.
     */
    public DBModel() {
    }

    /**
     * Sets only the group fields; id stays 0 and the document fields stay null.
     */
    public DBModel(String group_table_name, String group_name, String group_date, String group_first_img, String group_tag) {
        this.group_table_name = group_table_name;
        this.group_name = group_name;
        this.group_date = group_date;
        this.group_first_img = group_first_img;
        this.group_tag = group_tag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns group_name, even though the getter name does not match the field or setter names.
     */
    public String getName() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    /**
     * Returns group_date under a shorter name than its setter.
     */
    public String getDate() {
        return group_date;
    }

    public void setGroup_date(String group_date) {
        this.group_date = group_date;
    }

    public String getGroup_first_img() {
        return group_first_img;
    }

    public void setGroup_first_img(String group_first_img) {
        this.group_first_img = group_first_img;
    }

    public String getGroup_doc_img() {
        return group_doc_img;
    }

    public void setGroup_doc_img(String group_doc_img) {
        this.group_doc_img = group_doc_img;
    }

    public String getGroup_doc_name() {
        return group_doc_name;
    }

    public void setGroup_doc_name(String group_doc_name) {
        this.group_doc_name = group_doc_name;
    }

    public String getGroup_doc_original_img() {
        return group_doc_original_img;
    }

    public void setGroup_doc_original_img(String group_doc_original_img) {
        this.group_doc_original_img = group_doc_original_img;
    }

    public String getGroup_tag() {
        return group_tag;
    }

    public void setGroup_tag(String group_tag) {
        this.group_tag = group_tag;
    }

    public String getGroup_doc_backup() {
        return group_doc_backup;
    }

    public void setGroup_doc_backup(String group_doc_backup) {
        this.group_doc_backup = group_doc_backup;

    }

    public String getGroup_backup() {
        return group_backup;
    }

    public void setGroup_backup(String group_backup) {
        this.group_backup = group_backup;
    }

    public String getGroup_lock() {
        return group_lock;
    }

    public void setGroup_lock(String group_lock) {
        this.group_lock = group_lock;
    }

    public String getGroup_doc_favourite() {
        return group_doc_favourite;
    }

    public void setGroup_doc_favourite(String group_doc_favourite) {
        this.group_doc_favourite = group_doc_favourite;
    }

    public String getGroup_favourite() {
        return group_favourite;
    }

    public void setGroup_favourite(String group_favourite) {
        this.group_favourite = group_favourite;
    }

    public String getGroup_table_name() {
        return group_table_name;
    }

    public void setGroup_table_name(String group_table_name) {
        this.group_table_name = group_table_name;
    }

}
