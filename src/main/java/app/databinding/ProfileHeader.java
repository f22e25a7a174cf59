package app.databinding;

import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;

/** The event profile's header (its avatar), as app.profile2.ProfileEventHandler releases it when the screen's view goes. */
public final class ProfileHeader {
   private final ImageView avatar;

   public ProfileHeader(ImageView avatar) {
      this.avatar = avatar;
   }

   /** Cancels the avatar load started for [fragment] and drops the image. */
   public void unbind(Fragment fragment) {
      Glide.with(fragment).clear(avatar);
      avatar.setImageDrawable(null);
   }
}
