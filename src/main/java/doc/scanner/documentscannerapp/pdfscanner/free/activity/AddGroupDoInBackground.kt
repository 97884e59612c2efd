/*
 * Saves the pages being edited as JPEG files and records them in the database through
 * EditActivity's dbHelper. Each page index i is read across Constant.originalList, editList,
 * cropList and selectedPosList, so these lists must line up and be at least as long as editList.
 * Pending filter or adjust results are first copied into editList. One of three branches then
 * writes the files: inserting every page as a new row, overwriting the rows held in
 * currentGroupList_new, or creating a document or appending to the current one. Finally editList,
 * cropList, originalPathList and idCropList are cleared and CameraActivity's selection flags are
 * reset.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity

import android.app.Activity
import android.graphics.Bitmap
import android.icu.text.SimpleDateFormat
import android.os.Environment
import android.util.Log
import doc.scanner.documentscannerapp.pdfscanner.free.MyApplication
import doc.scanner.documentscannerapp.pdfscanner.free.main_utils.Constant
import doc.scanner.documentscannerapp.pdfscanner.free.models.DBModel_New
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * Holds only the activity reference; everything it reads and writes lives on EditActivity, on
 * Constant and on other activities' companion fields.
 */
class AddGroupDoInBackground(private val editActivity: EditActivity) {
    /**
     * Branch choice: if editing and not adding new, an IS_ADD_NEW extra adds every page as a new one,
     * otherwise every existing page is overwritten. Any other case creates a document or appends
     * pages to the current one.
     */
    suspend fun doInBackground() {
        // When originalList is empty nothing runs, including the cleanup at the end, so every
        // shared list keeps its contents.
        if (Constant.originalList.isNotEmpty()) {
            editActivity.apply {
                // Filter previews live in applyFilterList until saved; each key is used as a page
                // index into editList, so a key outside editList's range throws.
                if (selectedOption == "filter"){
                    for ((key, value) in applyFilterList) {

                        Constant.editList[key] = value.bitmap

                    }

                }
            }
            editActivity.apply {
                if (selectedOption == "adjust"){
                    for ((key, value) in applyAdjustList) {

                        // Each adjust value is cast to AdjustModel, so a value of any other type
                        // throws ClassCastException here.
                        Constant.editList[key] = (value as EditActivity.AdjustModel).bitmap

                    }

                }
            }
            // Editing an existing document without the add-new flag takes the inner branches;
            // editing with isAddNew set, or not editing at all, falls to the else branch below.
            if (editActivity.isEdit && !editActivity.isAddNew ) {
                if (editActivity.intent.hasExtra("IS_ADD_NEW")) {
                    val outputDirectory: File?
                    outputDirectory = editActivity.activity?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                    // One timestamp serves every page, and the page index is appended to keep
                    // names apart: timestamp 1000 with i = 2 gives IMG_10002.jpg,
                    // original_10002.jpg and crop_10002.jpg.
                    val timestampNew = System.currentTimeMillis()
                    for (i in Constant.editList.indices) {
                    // originalList holds the unedited image, which goes to the original_ file,
                    // while editList holds the edited image, which goes to the IMG_ file.
                    val editedBitmap = Constant.originalList[i]
                    val bitmap = Constant.editList[i]
                    val fileName = "IMG_" + timestampNew + i.toString() + ".jpg"
                    val file = File(outputDirectory, fileName)
                    // Quality 100 is the highest JPEG setting, and use closes the stream even when
                    // compress throws.
                    FileOutputStream(file).use { fos -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos) }
                    val fileName_original = "original_" + timestampNew + i.toString() + ".jpg"
                    val file_original = File(outputDirectory, fileName_original)
                    FileOutputStream(file_original).use { fos ->
                        editedBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            fos
                        )
                    }

                    val editedcroppedBitmap = Constant.cropList[i]
                    val fileName_crop = "crop_" + timestampNew + i.toString() + ".jpg"
                    val file_crop = File(outputDirectory, fileName_crop)
                    FileOutputStream(file_crop).use { fos ->
                        editedcroppedBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            fos
                        )
                    }

                    // The size is read before the insert, so add(size, ...) appends the new row
                    // after the existing pages.
                    val size = Constant.currentGroupList_new.size
                    val dbModelNew = DBModel_New()
                    // docId comes from the open document's id, which ties the new page to that
                    // document.
                    dbModelNew.docId = Constant.currentDBModel.id
                    dbModelNew.mainId = Constant.currentDBModel.mainId
                    dbModelNew.subId = Constant.currentDBModel.subId
                    dbModelNew.imgName = file.name
                    dbModelNew.originalImgPath = file_original.path

                    dbModelNew.cropedimgpath = file_crop.path

                    // The !! throws NullPointerException when no filter position was stored for
                    // page i.
                    dbModelNew.selectedfilter = Constant.selectedPosList[i]!!

                    dbModelNew.imgPath = file.path
                    dbModelNew.firstImg = file.path
                    dbModelNew.favourite = 0
                    dbModelNew.backup = 0
                    dbModelNew.isNew = 1
                    dbModelNew.isTrash = 0
                    // The row is inserted before the list is updated, so if addDocument throws,
                    // the list gets no entry for that page.
                    editActivity.dbHelper!!.addDocument(dbModelNew)

                    Log.e("dbModelNew", dbModelNew.toString());
                    Constant.currentGroupList_new.add(size, dbModelNew)
                    }

                    // This is the only branch that sets RESULT_OK and finishes the activity
                    // itself.
                    editActivity.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }else {

                    // If reading the name fails, the error is ignored and document_name keeps its
                    // previous value.
                    try {
                        EditActivity.document_name = Constant.currentDBModel.name
                    }catch (e:Exception){

                    }

                    Log.d("TAG", "doInBackground: ENTER IF")
                    var outputDirectories: File?
                    for (i in Constant.editList.indices) {

                        // The directory and timestamp are read again for every page, so pages
                        // saved in different milliseconds get different timestamps.
                        outputDirectories = editActivity.activity?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                        val timestamps = System.currentTimeMillis()

                        val editedBitmap =Constant. originalList[i]
                        val bitmap = Constant.editList[i]

                        val fileName = "IMG_" + timestamps + i.toString() + ".jpg"
                        val file = File(outputDirectories, fileName)

                        FileOutputStream(file).use { fos ->
                            bitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                fos
                            )
                        }
                        val fileName_original = "original_" + timestamps + i.toString() + ".jpg"
                        val file_original = File(outputDirectories, fileName_original)

                        FileOutputStream(file_original).use { fos ->
                            editedBitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                fos
                            )
                        }

                        val editedcroppedBitmap = Constant.cropList[i]
                        val fileName_cropped = "crop_" + timestamps + i.toString() + ".jpg"
                        val file_cropped = File(outputDirectories, fileName_cropped)
                        FileOutputStream(file_cropped).use { fos ->
                            editedcroppedBitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                fos
                            )
                        }

                        // This builds a replacement for existing row i, so currentGroupList_new
                        // must line up index by index with editList.
                        val dbModelNew = DBModel_New()
                        dbModelNew.docId =
                            Math.toIntExact( Constant.currentGroupList_new[i].docId.toLong())
                        dbModelNew.mainId = Constant.currentGroupList_new[i].mainId
                        dbModelNew.subId = Constant.currentGroupList_new[i].subId
                        dbModelNew.imgName = file.name
                        dbModelNew.originalImgPath = file_original.path

                        dbModelNew.cropedimgpath = file_cropped.path

                        dbModelNew.selectedfilter = Constant.selectedPosList[i]!!

                        dbModelNew.imgPath = file.path
                        // The favourite and trash flags are carried over from the old row, while
                        // backup is reset to 0 and isNew is set to 1.
                        dbModelNew.favourite = Constant.currentGroupList_new[i].favourite
                        dbModelNew.backup = 0
                        dbModelNew.isNew = 1
                        dbModelNew.isTrash = Constant.currentGroupList_new[i].isTrash
                        // The update is keyed by the old row's id, so the page keeps its database
                        // identity while its image paths change.
                        editActivity.dbHelper!!.updateDocument(
                            Constant.currentGroupList_new[i].id,
                            dbModelNew
                        )

                        // The first page's new file becomes the document's cover image (firstImg)
                        // on the folder row.
                        if (i == 0) {
                            Log.d("TAG", "doInBackgroundPATH: " + file.path)
                            Log.d(
                                "TAG",
                                "doInBackgroundPATH: " + Constant.currentDBModel.firstImg
                            )
                            dbModelNew.firstImg = file.path
                            Constant.currentDBModel.firstImg = file.path
                            FavouriteActivity.isFromFavourite = false
                            // More than one entry in clickList selects subTable and anything else
                            // selects mainTable, the same rule that later chooses tempMainId and
                            // tempSubId.
                            if (MyApplication.clickList.size > 1) {
                                editActivity.dbHelper!!.updateFolderDoc(
                                    "subTable",
                                    Constant.currentDBModel
                                )
                            } else {
                                editActivity.dbHelper!!.updateFolderDoc(
                                    "mainTable",
                                    Constant.currentDBModel
                                )
                            }
                        }
                        // The old IMG_ file is deleted only after the new file is written and the
                        // row is updated; the old original_ and crop_ files stay on disk.
                        var imgFile = File(Constant.currentGroupList_new[i].imgPath)
                        if (imgFile.exists()) {
                            imgFile.delete()
                        }

                    }
                    // clear() empties the existing list object, so any other holder of that
                    // reference also sees it empty. The list is then replaced by a fresh database
                    // read that carries the new paths.
                    Constant.currentGroupList_new.clear()
                    Constant.currentGroupList_new = editActivity.dbHelper!!.getDocuments(
                        Constant.currentDBModel.docId,
                        Constant.currentDBModel.mainId,
                        Constant.currentDBModel.subId
                    )

                }
            } else {
                // time is assigned only on page 0, in both sub-branches, and is read only there.
                var time: Long
                val currentTime = System.currentTimeMillis()
                // The document name is built from the current time, for example DOC_1000.
                val group_name = "DOC_$currentTime"
                EditActivity.document_name = group_name
                // These ids are set while handling page 0 and reused for every later page in the
                // loop.
                var tempMainId = 0
                var tempSubId = 0
                var tempDocId: Long = 0
                var dbModel: DBModel_New
                for (i in Constant.editList.indices) {

                    val outputDirectory: File?
                    outputDirectory = editActivity.activity?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

                    val timestamp = System.currentTimeMillis()

                    val editedBitmaps = Constant.originalList[i]
                    val croppedBitmap = Constant.editList[i]
                    val DefaultfileName = "IMG_" + timestamp + i.toString() + ".jpg"
                    val Defaultfile = File(outputDirectory, DefaultfileName)
                    FileOutputStream(Defaultfile).use { fos ->
                        croppedBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            fos
                        )
                    }

                    val fileName_original = "original_" + timestamp + i.toString() + ".jpg"
                    val file_original = File(outputDirectory, fileName_original)
                    FileOutputStream(file_original).use { fos ->
                        editedBitmaps.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            fos
                        )
                    }

                    val editedcroppedBitmap_default = Constant.cropList[i]
                    val fileName_cropped = "crop_" + timestamp + i.toString() + ".jpg"
                    val file_cropped = File(outputDirectory, fileName_cropped)
                    FileOutputStream(file_cropped).use { fos ->
                        editedcroppedBitmap_default.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            fos
                        )
                    }

                    // Reaching here with isEdit true means isAddNew is set, so the pages are
                    // appended to the open document as new rows.
                    if (editActivity.isEdit) {
                        val addData = DBModel_New()
                        addData.docId = Constant.currentDBModel.id
                        addData.mainId = Constant.currentDBModel.mainId
                        addData.subId = Constant.currentDBModel.subId
                        addData.imgName = Defaultfile.name
                        addData.originalImgPath = file_original.path

                        addData.cropedimgpath = file_cropped.path

                        addData.imgPath = Defaultfile.path
                        addData.selectedfilter = Constant.selectedPosList[i]!!
                        addData.favourite = 0
                        addData.backup = 0
                        addData.isNew = 1
                        addData.isTrash = 0
                        editActivity.dbHelper!!.addDocument(addData)
                        // Appending replaces the document's cover with the first appended page,
                        // picking the table by clickList as in the overwrite branch.
                        if (i == 0) {
                            Constant.currentDBModel.firstImg = Defaultfile.path
                            if (MyApplication.clickList.size > 1) {
                                editActivity.dbHelper!!.updateFolderDoc("subTable", Constant.currentDBModel)
                            } else {
                                editActivity.dbHelper!!.updateFolderDoc("mainTable", Constant.currentDBModel)
                            }
                        }
                    } else {
                        // Only page 0 creates the document row; later pages attach to it through
                        // tempDocId.
                        if (i == 0) {
                            val dbModelNew = DBModel_New()
                            // With no current model, the document goes into mainTable and its
                            // pages get mainId 0 and subId 0.
                            if (Constant.currentDBModel == null) {
                                dbModelNew.mainId = 0
                                dbModelNew.type = "document"
                                dbModelNew.name = group_name
                                dbModelNew.date =
                                    SimpleDateFormat("dd-MM-yyyy").format(Date())
                                dbModelNew.tag = Constant.current_tag
                                dbModelNew.firstImg = Defaultfile.path
                                dbModelNew.favourite = 0
                                dbModelNew.imgPath = Defaultfile.path
                                dbModelNew.backup = 0
                                dbModelNew.lock = 0
                                dbModelNew.isNew = 1
                                dbModelNew.isTrash = 0
                                time =
                                    editActivity.dbHelper!!.addFolderWithId(
                                        "mainTable",
                                        dbModelNew
                                    )
                                tempMainId = 0
                                tempSubId = 0
                            } else {
                                // With 2 entries in clickList, mainId is the current model's
                                // mainId and subId is its id; with 1 entry, mainId is its id and
                                // subId is 0. Both cases insert into subTable.
                                tempMainId = if (MyApplication.clickList.size > 1) {
                                    Constant.currentDBModel.mainId
                                } else {
                                    Constant.currentDBModel.id
                                }
                                tempSubId = if (MyApplication.clickList.size > 1) {
                                    Constant.currentDBModel.id
                                } else {
                                    0
                                }
                                dbModelNew.mainId = tempMainId
                                dbModelNew.subId = tempSubId
                                dbModelNew.type = "document"
                                dbModelNew.name = group_name
                                dbModelNew.date =
                                    SimpleDateFormat("dd-MM-yyyy").format(Date())
                                dbModelNew.tag = Constant.current_tag
                                dbModelNew.firstImg = Defaultfile.path
                                dbModelNew.imgPath = Defaultfile.path
                                dbModelNew.favourite = 0
                                dbModelNew.backup = 0
                                dbModelNew.lock = 0
                                dbModelNew.isNew = 1
                                dbModelNew.isTrash = 0
                                time =
                                    editActivity.dbHelper!!.addFolderWithId( "subTable", dbModelNew)
                            }
                            // The id returned by addFolderWithId becomes the docId of every page
                            // in this run.
                            tempDocId = time
                        }
                        dbModel = DBModel_New()
                        // Math.toIntExact throws ArithmeticException if the returned id exceeds
                        // the Int range.
                        dbModel.docId = Math.toIntExact(tempDocId)
                        dbModel.mainId = tempMainId
                        dbModel.subId = tempSubId
                        dbModel.imgName = Defaultfile.name
                        dbModel.originalImgPath = file_original.path
                        dbModel.cropedimgpath = file_cropped.path
                        dbModel.imgPath = Defaultfile.path
                        dbModel.selectedfilter = Constant.selectedPosList[i]!!
                        dbModel.favourite = 0
                        dbModel.backup = 0
                        dbModel.isNew = 1
                        dbModel.isTrash = 0

                        editActivity.dbHelper!!.addDocument(dbModel)
                        // currentDBModel is replaced by each page's row, so after the loop it
                        // holds the last page's row rather than the folder row.
                        Constant.currentDBModel = dbModel
                    }
                }
            }
            // originalList and selectedPosList are not cleared here.
            Constant. originalPathList.clear()
            Constant. cropList.clear()
            Constant. editList.clear()
            Constant. idCropList.clear()

            // Resets CameraActivity's shared option and id-card flag, which other screens read as
            // static state.
            CameraActivity.option_selected = null
            CameraActivity.idcard_single = false
        }
    }
}
