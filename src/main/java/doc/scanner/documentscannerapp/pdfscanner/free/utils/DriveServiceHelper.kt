package doc.scanner.documentscannerapp.pdfscanner.free.utils

/**
 * Google Drive backup helper of BackupActivity. The screen only declares one (still null), and
 * no call is made on it.
 */
class DriveServiceHelper
