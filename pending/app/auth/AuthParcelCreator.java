/*
 * Rebuilds Google sign-in objects from a Parcel, choosing the target type by the kind value given
 * at construction: 0 reads a GoogleSignInAccount, 1 a GoogleSignInOptions, and any other value a
 * SignInAccount. Each branch first reads an object header through ParcelReader. It then loops over
 * tagged fields until the parcel position reaches the end that the header returned, dispatching on
 * the field id and skipping ids it does not know. Last, it checks that end and calls the type's
 * constructor. newArray picks its element type from the same kind value, so one instance serves
 * both calls for a single type.
 */
package app.auth;

import app.parcel.ParcelReader;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.signin.ExtensionItem;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class AuthParcelCreator implements Parcelable.Creator {
  // 0 = GoogleSignInAccount, 1 = GoogleSignInOptions, otherwise SignInAccount
  public final int kind;

  public AuthParcelCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch(this.kind) {
      case 0: {
        // The returned value is the parcel position where this object's fields end; the loop below
        // stops there, so data after this object is left unread.
        int count = ParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel keeps these defaults: null for objects and 0 for numbers.
        String id = null;
        ArrayList scopes = null;
        String tokenId = null;
        String email = null;
        long expirationTime = 0L;
        int versionCode = 0;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        String additionalName = null;
        String otherId = null;

        while (parcel.dataPosition() < count) {
          int n = parcel.readInt();
          // Only the low 16 bits of the header select the field, so a header of 0x00050002 is cast
          // to 2 and read as the id field. Fields may arrive in any order, and the full header is
          // still passed to each read call.
          switch((char)n) {
            case 1:
              versionCode = ParcelReader.readInt(n, parcel);
              break;
            case 2:
              id = ParcelReader.createString(n, parcel);
              break;
            case 3:
              otherId = ParcelReader.createString(n, parcel);
              break;
            case 4:
              tokenId = ParcelReader.createString(n, parcel);
              break;
            case 5:
              email = ParcelReader.createString(n, parcel);
              break;
            case 6:
              photoUrl = (Uri) ParcelReader.createParcelable(parcel, n, Uri.CREATOR);
              break;
            case 7:
              displayName = ParcelReader.createString(n, parcel);
              break;
            case 8:
              expirationTime = ParcelReader.readLong(n, parcel);
              break;
            case 9:
              serverAuthCode = ParcelReader.createString(n, parcel);
              break;
            case 10:
              scopes = ParcelReader.createTypedList(parcel, n, Scope.CREATOR);
              break;
            case 11:
              obfuscatedIdentifier = ParcelReader.createString(n, parcel);
              break;
            case 12:
              additionalName = ParcelReader.createString(n, parcel);
              break;
            // Unknown field ids are skipped rather than rejected, so a parcel may carry fields
            // this reader does not handle.
            default:
              ParcelReader.skipUnknownField(n, parcel);
          }
        }

        // Runs after the loop to compare the final position with the end reported by the header.
        ParcelReader.ensureAtEnd(count, parcel);
        // The argument order differs from the read order: otherId, read from field 3, goes third,
        // right after id.
        return new GoogleSignInAccount(versionCode, id, otherId, tokenId, email, photoUrl, displayName, expirationTime, serverAuthCode, scopes, obfuscatedIdentifier, additionalName);
      }
      case 1: {
        int count = ParcelReader.validateObjectHeader(parcel);
        ArrayList extensions = null;
        ArrayList scopes = null;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        String logInHint = null;
        int versionCode = 0;
        boolean idTokenRequested = false;
        boolean offlineAccessRequested = false;
        boolean forceCodeRequested = false;

        while (parcel.dataPosition() < count) {
          int n = parcel.readInt();
          switch((char)n) {
            case 1:
              versionCode = ParcelReader.readInt(n, parcel);
              break;
            case 2:
              scopes = ParcelReader.createTypedList(parcel, n, Scope.CREATOR);
              break;
            case 3:
              account = (Account) ParcelReader.createParcelable(parcel, n, Account.CREATOR);
              break;
            case 4:
              idTokenRequested = ParcelReader.readBoolean(n, parcel);
              break;
            case 5:
              offlineAccessRequested = ParcelReader.readBoolean(n, parcel);
              break;
            case 6:
              forceCodeRequested = ParcelReader.readBoolean(n, parcel);
              break;
            case 7:
              serverClientId = ParcelReader.createString(n, parcel);
              break;
            case 8:
              hostedDomain = ParcelReader.createString(n, parcel);
              break;
            case 9:
              extensions = ParcelReader.createTypedList(parcel, n, ExtensionItem.CREATOR);
              break;
            case 10:
              logInHint = ParcelReader.createString(n, parcel);
              break;
            default:
              ParcelReader.skipUnknownField(n, parcel);
          }
        }

        ParcelReader.ensureAtEnd(count, parcel);
        // The extension list read from field 9 goes through GoogleSignInOptions.B rather than
        // straight into the constructor.
        return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, offlineAccessRequested, forceCodeRequested, serverClientId, hostedDomain, GoogleSignInOptions.B(extensions), logInHint);
      }
      default: {
        int count = ParcelReader.validateObjectHeader(parcel);
        // Unlike the other branches, these two strings default to empty rather than null when
        // their fields are missing.
        String email = "";
        GoogleSignInAccount account = null;
        String userId = "";

        while (parcel.dataPosition() < count) {
          int n = parcel.readInt();
          switch((char)n) {
            case 4:
              email = ParcelReader.createString(n, parcel);
              break;
            case 7:
              // Field 7 is a nested account, built by GoogleSignInAccount.CREATOR rather than by
              // this branch's loop.
              account = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, n, GoogleSignInAccount.CREATOR);
              break;
            case 8:
              userId = ParcelReader.createString(n, parcel);
              break;
            default:
              ParcelReader.skipUnknownField(n, parcel);
          }
        }

        ParcelReader.ensureAtEnd(count, parcel);
        return new SignInAccount(email, account, userId);
      }
    }
  }

  @Override
  public final Object[] newArray(int size) {
    switch(this.kind) {
      case 0:
        return new GoogleSignInAccount[size];
      case 1:
        return new GoogleSignInOptions[size];
      default:
        return new SignInAccount[size];
    }
  }
}
