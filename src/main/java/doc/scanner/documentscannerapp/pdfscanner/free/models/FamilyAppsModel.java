package doc.scanner.documentscannerapp.pdfscanner.free.models;

/**
 * One entry of the family-apps list. The field names are the keys of the JSON it is read from.
 */
public class FamilyAppsModel {

    private String title;
    private String description;
    private String btn_text;
    private String img_url;
    private String app_url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getApp_url() {
        return app_url;
    }
}
