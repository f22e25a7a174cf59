/*
 * Runs as a coroutine body that submits answers for one survey through the repository's
 * SurveyApiFacade and returns without waiting for the outcome. It captures the repository, survey
 * id, answer list, a result callback, the message context and a caller handler. invokeSuspend
 * combines the context, repository and handler into a ResultHandler and gives it to
 * addSurveyAnswers together with the id, the answers and the callback.
 */
package app.chat.sync;

import com.garnoro.close.api.facade.SurveyApiFacade;

import chat2.ImageCallback;
import survey.ChatMessageWithAnswers;
import app.handlers.ResultHandler;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SubmitSurveyAnswersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ArrayList $answers;
   public final ChatMessageWithAnswers $context;
   public final app.callback.Continuation $handler;
   public final ImageCallback $onResult;
   public final long $surveyId;
   public final SurveyRepository this$0;

   /**
    * The constructor takes the repository first and the coroutine continuation last; create must
    * pass its arguments in this same order.
    */
   public SubmitSurveyAnswersCoroutine(SurveyRepository surveyRepository, long surveyId, ArrayList arrayList, ImageCallback imageCallback, ChatMessageWithAnswers chatMessageWithAnswers, app.callback.Continuation resultHandler, Continuation continuation2) {
      super(2, continuation2);
      this.this$0 = surveyRepository;
      this.$surveyId = surveyId;
      this.$answers = arrayList;
      this.$onResult = imageCallback;
      this.$context = chatMessageWithAnswers;
      this.$handler = resultHandler;
   }

   @Override
   public final Continuation create(Object obj, Continuation<?> continuation) {
      // The repository field is passed first, matching the constructor, so no captured value is
      // swapped when a fresh instance is built.
      return new SubmitSurveyAnswersCoroutine(this.this$0, this.$surveyId, this.$answers, this.$onResult, this.$context, this.$handler, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      SubmitSurveyAnswersCoroutine surveyCoroutine = (SubmitSurveyAnswersCoroutine) this.create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      surveyCoroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result passed in is rethrown, so no request is sent.
      ResultKt.throwOnFailure(obj);
      app.callback.Continuation handler = this.$handler;
      // wraps the caller's handler together with the message context and the repository
      ResultHandler wrappedHandler = new ResultHandler(this.$context, this.this$0, handler, 6);
      // The facade is looked up on each run rather than captured, so it reflects whatever the
      // repository holds at that moment.
      SurveyApiFacade surveyApiFacade = this.this$0.getSurveyApiFacade();
      // The callback is cast to Function1 here; a callback that does not implement Function1
      // throws ClassCastException before the request is sent.
      surveyApiFacade.addSurveyAnswers(this.$surveyId, this.$answers, wrappedHandler, (Function1) this.$onResult);
      return Unit.INSTANCE;
   }
}
